/*
 * Empty abstract base type with no members, state or behavior.
 */
package com.anythink.core.common.http;

public abstract class HttpBase {
}
