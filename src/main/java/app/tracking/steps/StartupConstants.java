/*
 * Declares one int constant, initialValue, which is set to zero.
 */
package app.tracking.steps;

public interface StartupConstants {
    int initialValue = 0;
}
