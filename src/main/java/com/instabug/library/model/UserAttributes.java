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
 * their keys as a JSON array, and b(String) reads them from a JSON object.
 */
public class UserAttributes implements Serializable {

    public HashMap<String, String> b = new HashMap<>();

    /** The keys as a JSON array, e.g. ["plan","city"]. */
    public String a() {
        JSONArray keys = new JSONArray();
        for (String key : b.keySet()) {
            keys.put(key);
        }
        return keys.toString();
    }

    /** Replaces the attributes with those of the JSON object text. */
    public void b(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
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
