/*
 * Lists two setup stages: VERIFY_VIEW first, INSTALL_CONVERSION second.
 */
package app.handlers;

public enum SetupStep {
    VERIFY_VIEW,
    INSTALL_CONVERSION
}
