package com.instabug.library.model.session;

/** A core session as the SDK's database keeps it (session_table), with its sync status. */
public class SessionLocalEntity {

    public final CoreSession session;
    /** 0 stored, 1 ready for sync, 2 synced (SessionTableUpdater's steps). */
    public final int syncStatus;

    public SessionLocalEntity(CoreSession session, int syncStatus) {
        this.session = session;
        this.syncStatus = syncStatus;
    }

    public String getId() {
        return session.getId();
    }
}
