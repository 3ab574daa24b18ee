/* Stand-in for the Branch SDK's content metadata (io.branch.sdk.android, not served): no field is
 * set on it here, so its JSON form holds only what was added as custom metadata. */
package io.branch.referral.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class ContentMetadata {
    private final HashMap<String, String> customMetadata = new HashMap<>();

    public ContentMetadata addCustomMetadata(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public JSONObject convertToJson() {
        JSONObject json = new JSONObject();
        try {
            for (String key : customMetadata.keySet()) json.put(key, customMetadata.get(key));
        } catch (JSONException ignored) {
        }
        return json;
    }
}
