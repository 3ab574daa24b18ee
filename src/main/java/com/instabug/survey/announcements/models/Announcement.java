package com.instabug.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.survey.common.models.b;
import com.instabug.survey.common.models.f;
import com.instabug.survey.common.models.i;

/**
 * An announcement: type 100 is a what's-new screen, type 101 a version update. It holds its items
 * (d, of models.c), whether it is paused (e), the download status of its assets (f_3: 0 pending,
 * 1 downloaded, 2 failed), its localization (g), the user's state of it (h) and whether the user's
 * response waits to be sent (surveyState).
 */
public class Announcement implements Serializable {
    public long id;
    public String b;
    public int c_3;
    public ArrayList d;
    public boolean e;
    public int f_3;
    public b g = new b();
    public i h = new i();
    public f surveyState;
    private String conditionsOperator = "and";

    /** Sets how the target's condition groups combine: "and" or "or". */
    public void e(String operator) {
        conditionsOperator = operator;
    }

    public String g() {
        return conditionsOperator;
    }

    /** True once its assets finished downloading, whether they arrived or failed. */
    public boolean j() {
        return f_3 != 0;
    }

    /** Reads an announcement as the backend sends it. */
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        id = object.optLong("id");
        c_3 = object.optInt("type");
        b = object.optString("title", null);
        e = object.optBoolean("paused");
        conditionsOperator = object.optString("conditions_operator", "and");
        if (object.has("announcement")) {
            d = c.a(object.getJSONArray("announcement"));
        }
        if (object.has("target")) {
            h.c.b(object.getJSONObject("target").toString());
        }
        JSONObject localization = object.optJSONObject("localization");
        if (localization != null) {
            g.a = localization.optBoolean("is_localized");
            g.c = localization.optString("current_locale", null);
            g.a(localization.optJSONArray("locales"));
        }
    }

    /** One announcement whatever its state: a fetched copy equals the stored one of the same id. */
    @Override
    public boolean equals(Object other) {
        return other instanceof Announcement && ((Announcement) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "Announcement(id: " + id + ", type: " + c_3 + ", title: " + b + ")";
    }
}
