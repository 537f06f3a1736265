package com.belrenor.guideclick;

/**
 * The ad a guide view belongs to.
 */
public interface AdHolder {
}
