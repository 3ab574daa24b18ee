/*
 * A SessionEvent whose constructor always passes 0L, 0L and 3 to its superclass.
 */
package app.session.events;

public final class DefaultSessionSettings extends SessionEvent {
    public DefaultSessionSettings() {
        super(0L, 0L, 3);
    }
}
