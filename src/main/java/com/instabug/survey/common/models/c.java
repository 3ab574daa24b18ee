/*
 * Holds one targeting condition and converts lists of them to and from JSON arrays of objects with
 * key, operator and value. The reader returns an untyped list, and the writer casts each element
 * of such a list back to this class. Writing what was read gives back the same entries, with
 * missing fields still missing.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One targeting condition: a key (such as "app_version_v2"), an operator and a value.
 */
public class c implements Serializable {
    public String a_4;
    public String b;
    public String c_3;

    /** The conditions of a JSON array; empty for null. */
    public static ArrayList a(JSONArray json) throws JSONException {
        // A null array gives an empty list, never null.
        ArrayList conditions = new ArrayList();
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                // Throws JSONException when an element is not an object, which aborts the whole
                // read.
                JSONObject item = json.getJSONObject(i);
                c condition = new c();
                // A missing key becomes null, not an empty string.
                condition.a_4 = item.optString("key", null);
                condition.b = item.optString("operator", null);
                condition.c_3 = item.optString("value", null);
                conditions.add(condition);
            }
        }
        return conditions;
    }

    public static JSONArray a(ArrayList conditions) throws JSONException {
        JSONArray json = new JSONArray();
        for (Object item : conditions) {
            // Any element that is not of this class makes the cast throw ClassCastException.
            c condition = (c) item;
            // org.json drops a key put with a null value, so a null field is left out and reads
            // back as null again.
            json.put(new JSONObject().put("key", condition.a_4).put("operator", condition.b)
                    .put("value", condition.c_3));
        }
        return json;
    }

    @Override
    public String toString() {
        // Null parts print as "null": key "k", operator null and value "3" give "k null 3".
        return a_4 + " " + b + " " + c_3;
    }
}
