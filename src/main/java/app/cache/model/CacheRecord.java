/*
 * Holds one cached item's text, request details, state, attachments and retry counters as public
 * mutable fields; timestamp starts at -1 and attempts at 0.
 */
package app.cache.model;

import com.instabug.library.model.State;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper class for caching needs
 */
public class CacheRecord {
    public String token;
    public String message;
    public long timestamp = -1;
    public String url;
    public String body;
    public String method;
    public State state;
    public List attachments = new ArrayList();
    public String attachmentsLabel = "";
    public int attempts = 0;
    public String tag;
    public int retryCount;

}
