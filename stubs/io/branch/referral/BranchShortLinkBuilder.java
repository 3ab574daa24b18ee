/* Stand-in for the Branch SDK's link builder (io.branch.sdk.android, not served): there is no Branch
 * service to shorten a link, so getShortUrl returns the long link built from the fields and
 * parameters set, the form Branch falls back to when it can't reach its server. */
package io.branch.referral;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects link fields, tags and JSON parameters through chained setters, and getShortUrl turns
 * them into a long link's query string, with the parameters sent as Base64 of their JSON text.
 */
public class BranchShortLinkBuilder {
    private final JSONObject params = new JSONObject();
    private final ArrayList<String> tags = new ArrayList<>();
    private String channel;
    private String feature;
    private String stage;
    private String campaign;
    private String alias;

    public BranchShortLinkBuilder(Context context) {
    }

    public BranchShortLinkBuilder addTags(List<String> tags) {
        this.tags.addAll(tags);
        return this;
    }

    public BranchShortLinkBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public BranchShortLinkBuilder setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public BranchShortLinkBuilder setStage(String stage) {
        this.stage = stage;
        return this;
    }

    public BranchShortLinkBuilder setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public BranchShortLinkBuilder setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public BranchShortLinkBuilder addParameters(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public String getShortUrl() {
        Uri.Builder url = Uri.parse("https://app.link/a/key_live").buildUpon();
        for (String tag : tags) url.appendQueryParameter("tags", tag);
        if (alias != null && !alias.isEmpty()) url.appendQueryParameter("alias", alias);
        if (channel != null) url.appendQueryParameter("channel", channel);
        if (feature != null) url.appendQueryParameter("feature", feature);
        if (stage != null) url.appendQueryParameter("stage", stage);
        if (campaign != null && !campaign.isEmpty()) url.appendQueryParameter("campaign", campaign);
        url.appendQueryParameter("source", "android");
        url.appendQueryParameter("data", Base64.encodeToString(params.toString().getBytes(), Base64.NO_WRAP));
        return url.build().toString();
    }
}
