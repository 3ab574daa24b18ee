/*
 * Holds the flag TerminationValidator sets so its check runs once.
 */
package app.terminations;

public final class ValidationState {
    public boolean validated;
}
