/*
 * Stop event; mask 3 reads both timestamps from the clock.
 */
package app.session.events;

public final class StopEvent extends SessionEvent {
    public StopEvent() {
        super(0L, 0L, 3);
    }
}
