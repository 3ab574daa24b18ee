package com.instabug.library.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's custom attributes, key to value. toString() gives them as a JSON object, a() gives
 * their keys as a JSON array, and b(String) reads them and their time to live (a, in seconds)
 * from the server's answer, {"ttl": 3600, "attributes": {...}}.
 */
public class UserAttributes implements Serializable {

    public long a;
    public HashMap<String, String> b = new HashMap<>();

    /** The keys as a JSON array, e.g. ["plan","city"]. */
    public String a() {
        JSONArray keys = new JSONArray();
        for (String key : b.keySet()) {
            keys.put(key);
        }
        return keys.toString();
    }

    /** Replaces the attributes and their time to live with those of the JSON text. */
    public void b(String json) throws JSONException {
        JSONObject answer = new JSONObject(json);
        a = answer.optLong("ttl");
        JSONObject object = answer.has("attributes") ? answer.getJSONObject("attributes") : new JSONObject();
        HashMap<String, String> attributes = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            attributes.put(key, object.getString(key));
        }
        b = attributes;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : b.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            return null;
        }
        return object.toString();
    }
}
