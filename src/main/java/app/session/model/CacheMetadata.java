/*
 * Cache metadata with ttl, sdkVersion and hash, round-tripped through JSON text. readJson fills
 * the fields from text, and writeJson produces text using the same three keys.
 */
package app.session.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.db.JsonCacheable;

public class CacheMetadata implements JsonCacheable {
    public long ttl;
    public String sdkVersion;
    public String hash;

    @Override
    public void readJson(String json) throws JSONException {
        // A null json string resets the fields to ttl 0 with an empty sdkVersion and hash, instead
        // of throwing.
        if (json != null) {
            JSONObject jsonObject = new JSONObject(json);

            ttl = jsonObject.optLong("ttl", 0);
            // Missing keys also fall back to 0 or "".
            sdkVersion = jsonObject.optString("sdk_version", "");
            hash = jsonObject.optString("hash", "");
        } else {
            ttl = 0;
            sdkVersion = "";
            hash = "";
        }
    }

    @Override
    public String writeJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("ttl", ttl);
        result.put("sdk_version", sdkVersion);

        // A null hash is left out of the JSON, and readJson then reads it back as "".
        if (hash != null)
            result.put("hash", hash);
        return result.toString();
    }

    public CacheMetadata() {
    }

    public CacheMetadata(long ttl, String sdkVersion, String hash) {
        this.ttl = ttl;
        this.sdkVersion = sdkVersion;
        this.hash = hash;
    }
}
