/*
 * Three immutable sync settings set once in the constructor. toString prints them in braces; for
 * example, new SyncConfig(5, 10, 1) gives {syncIntervalsInMinutes = 5, maxSessionsPerRequest = 10,
 * syncMode = 1}.
 */
package app.session.sync.config;

public class SyncConfig {
    public final int syncIntervalMinutes;
    public final int maxSessionsPerRequest;
    public final int syncMode;

    public SyncConfig(int syncIntervalMinutes,
                      int maxSessionsPerRequest,
                      int syncMode) {
        this.syncIntervalMinutes = syncIntervalMinutes;
        this.maxSessionsPerRequest = maxSessionsPerRequest;
        this.syncMode = syncMode;
    }

    @Override
    public String toString() {
        return "{syncIntervalsInMinutes = " + syncIntervalMinutes +
                ", maxSessionsPerRequest = " + maxSessionsPerRequest +
                ", syncMode = " +
                syncMode +
                '}';
    }
}
