package com.belrenor.basead.incentive;

/**
 * The controller an incentive-task view reports its task's state to.
 */
public interface IncentiveTaskCallback {
}
