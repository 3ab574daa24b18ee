package app.session.model;

/** One row of the SDK's user table: a user's uuid, how many sessions it had, and when it was last seen. */
public class UserRecord {
    public final String uuid;
    public final int sessionCount;
    public final long lastSeen;

    public UserRecord(String uuid, int sessionCount, long lastSeen) {
        this.uuid = uuid;
        this.sessionCount = sessionCount;
        this.lastSeen = lastSeen;
    }
}
