package com.instabug.survey.announcements.models;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One feature of an announcement item: its id, title, description and the url of its image asset.
 */
public class e implements Serializable {

    public long a;
    public String b;
    public String c;
    public String d;

    /** Reads a feature from its JSON form; missing texts stay null. */
    public static e a(JSONObject json) {
        e feature = new e();
        feature.a = json.optLong("id");
        feature.b = json.optString("title", null);
        feature.c = json.optString("description", null);
        feature.d = json.optString("icon_url", null);
        return feature;
    }
}
