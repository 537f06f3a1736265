package com.anythink.core.strategy;

/**
 * The ad strategy stored for one app id.
 */
public final class b {
}
