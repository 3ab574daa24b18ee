package com.instabug.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of an announcement: its id, text, features with their image assets, and the options a
 * version-update item offers.
 */
public class c implements Serializable {

    public String c;
    public long d;
    public ArrayList e;
    public ArrayList f;
    /** Set when the item's feature images are not shown. */
    public boolean h;

    /** Reads the items of an announcement; a malformed element throws. */
    public static ArrayList a(JSONArray json) throws JSONException {
        ArrayList items = new ArrayList();
        for (int i = 0; i < json.length(); i++) {
            JSONObject itemJson = json.getJSONObject(i);
            c item = new c();
            item.d = itemJson.optLong("id");
            item.c = itemJson.optString("description", null);
            item.h = itemJson.optBoolean("hide_images");
            JSONArray features = itemJson.optJSONArray("features");
            if (features != null) {
                item.e = new ArrayList();
                for (int j = 0; j < features.length(); j++) {
                    item.e.add(com.instabug.survey.announcements.models.e.a(features.getJSONObject(j)));
                }
            }
            JSONArray options = itemJson.optJSONArray("options");
            if (options != null) {
                item.f = new ArrayList();
                for (int j = 0; j < options.length(); j++) {
                    item.f.add(options.getString(j));
                }
            }
            items.add(item);
        }
        return items;
    }
}
