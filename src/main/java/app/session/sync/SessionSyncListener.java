/*
 * Marker interface with no methods; SessionCacheProvider implements it.
 */
package app.session.sync;

public interface SessionSyncListener {
}
