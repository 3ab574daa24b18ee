/*
 * Passes the same fixed 0L, 0L and 3 to SessionEvent as DefaultSessionSettings does.
 */
package app.session.events;

public final class EmptySessionSettings extends SessionEvent {
    public EmptySessionSettings() {
        super(0L, 0L, 3);
    }
}
