/*
 * Maps one feature request from the server's JSON into mutable fields that the list screen edits
 * when the user votes.
 */
package com.instabug.featuresrequest.models;

import org.json.JSONObject;

/** A feature request as the server lists it: its title, description, votes and comment count. */
public class FeatureRequest {
    public long id;
    public String title;
    public String description;
    public int likesCount;
    public int commentsCount;
    public boolean isLiked;

    public static FeatureRequest fromJson(JSONObject json) {
        FeatureRequest feature = new FeatureRequest();
        // Missing keys never throw: the opt getters give 0, an empty string or false instead.
        feature.id = json.optLong("id");
        feature.title = json.optString("title");
        feature.description = json.optString("description");
        feature.likesCount = json.optInt("likes_count");
        feature.commentsCount = json.optInt("comments_count");
        feature.isLiked = json.optBoolean("liked");
        return feature;
    }
}
