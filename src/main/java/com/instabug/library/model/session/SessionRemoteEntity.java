package com.instabug.library.model.session;

import java.util.Map;

/** One session of a sessions upload: its id and the synced fields it sends by itself. */
public class SessionRemoteEntity {

    public final String id;
    public final Map<String, Object> fields;

    public SessionRemoteEntity(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }
}
