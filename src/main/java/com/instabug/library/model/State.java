package com.instabug.library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The state captured with a report: the feature states, its attachments, the user attributes and
 * the SDK logs at capture time.
 */
public class State implements Serializable {

    /** Feature states at capture time. */
    public String G;
    /** Attachments captured with the state itself. */
    public ArrayList<a> e0 = new ArrayList<>();
    /** The report's attachments: the captured ones and those the report added. */
    public ArrayList<a> x = new ArrayList<>();
    /** The user attributes. */
    public HashMap<String, String> W;
    /** The SDK logs, when that feature is on. */
    public String w;

    public static class Builder {

        /** A modifiable copy of the attachments; empty for null. */
        public static ArrayList<a> c(ArrayList<a> attachments) {
            return attachments == null ? new ArrayList<>() : new ArrayList<>(attachments);
        }
    }
}
