package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Who a survey or announcement targets: its custom-attribute conditions (b), user-event conditions
 * (c_3) and primitive conditions such as the app version (d), and how often it may show (e).
 */
public class g_2 implements Serializable {
    public ArrayList b = new ArrayList();
    public ArrayList c_3 = new ArrayList();
    public ArrayList d = new ArrayList();
    public Frequency e = new Frequency();

    public ArrayList d() {
        return d;
    }

    /** Reads the target from its JSON text. */
    public void b(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        b = c.a(object.optJSONArray("custom_attributes"));
        c_3 = c.a(object.optJSONArray("user_events"));
        d = c.a(object.optJSONArray("primitive_types"));
        e = Frequency.fromJson(object.optJSONObject("frequency"));
    }

    public String toJson() throws JSONException {
        return new JSONObject()
                .put("custom_attributes", c.a(b))
                .put("user_events", c.a(c_3))
                .put("primitive_types", c.a(d))
                .put("frequency", new JSONObject().put("showing_surveys_interval", e.d))
                .toString();
    }
}
