/*
 * Holds one comment on a feature request and converts it to and from its JSON form.
 */
package com.instabug.featuresrequest.models;

import org.json.JSONException;
import org.json.JSONObject;

/** A comment on a feature request, with its writer's name and email. */
public class Comment {
    public final long featureId;
    public final String body;
    public final String name;
    public final String email;

    public Comment(long featureId, String body, String name, String email) {
        this.featureId = featureId;
        this.body = body;
        this.name = name;
        this.email = email;
    }

    public static Comment fromJson(long featureId, JSONObject json) {
        // featureId comes from the caller, not the JSON; missing keys read as empty strings.
        return new Comment(featureId, json.optString("body"), json.optString("name"), json.optString("email"));
    }

    public JSONObject toJson() throws JSONException {
        // featureId is left out, so reading this JSON back needs the id supplied again.
        return new JSONObject().put("body", body).put("name", name).put("email", email);
    }
}
