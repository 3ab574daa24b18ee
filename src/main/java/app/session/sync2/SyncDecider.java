/*
 * Contract for deciding whether a sync runs, given a force flag.
 */
package app.session.sync2;

public interface SyncDecider {

    boolean shouldSync(boolean forceSync);
}
