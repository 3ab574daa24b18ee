/*
 * Marker interface with no members, implemented by the session manager.
 */
package app.apm.session;

public interface SessionComponent {
}
