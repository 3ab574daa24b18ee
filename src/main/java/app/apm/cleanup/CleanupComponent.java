/*
 * Marker interface with no members, implemented by the cleanup dependency holder.
 */
package app.apm.cleanup;

public interface CleanupComponent {
}
