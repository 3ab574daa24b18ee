package user.attributes.sync;

import android.content.SharedPreferences;

import com.instabug.library.model.UserAttributes;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import app.prefs.factory.PrefsProvider;
import com.instabug.library.internal.storage.KeyValueStore;
import app.sdk.core.model.UserAttribute;
import app.sdk.core.network.request.Request2;

/**
 * Handles the response from the server-side user attributes synchronization process.
 *
 * <p><b>Responsibilities:</b></p>
 * <ol>
 *   <li><b>Any code below 400:</b> updates the `Last Sync` timestamp.</li>
 *   <li><b>Success (200):</b> additionally persists the new hash taken from the `If-Match` header,
 *   stores the `TimeToLive` (TTL) and parses the server's `UserAttributes` into the
 *   {@link UserAttribute} list format passed to the callback.</li>
 *   <li><b>Failure:</b> errors are passed along the callback chain.</li>
 * </ol>
 */
public class UserAttributesCallback implements Request2.RequestCallback {

    public final SyncContext syncContext;
    public final Request2.RequestCallback callback;

    public UserAttributesCallback(SyncContext syncContext, Request2.RequestCallback callback) {
        this.syncContext = syncContext;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object rawResponse) throws JSONException {
        RequestResponse response = (RequestResponse) rawResponse;
        // A null response or a code of 400 or above returns without calling the callback, so the
        // caller hears nothing on this path.
        if (response == null || response.getResponseCode() >= 400) {
            return;
        }

        // Record the sync time
        long currentTime = TimeUtils.currentTimeMillis();
        // Any code below 400 counts as a sync, so a non-200 reply also restarts the TTL window
        // without new attributes.
        syncContext.cache.putLong("key_user_attrs_last_sync", currentTime);

        if (response.getResponseCode() == 200) {
            // Persist the new attributes hash
            String newETag = (String) response.getHeaders().get("If-Match");
            KeyValueStore cache = syncContext.cache;
            SharedPreferences prefs = PrefsProvider.getSharedPreferences(cache.context, cache.prefsName);
            if (prefs != null) {
                SharedPreferences.Editor cachePrefsEditor = prefs.edit();
                cachePrefsEditor.putString("key_user_attrs_hash", newETag);
                cachePrefsEditor.apply();
            }

            // A null body is parsed as an empty JSON object.
            String body = response.getResponseBody() != null ? (String) response.getResponseBody() : "{}";
            UserAttributes userAttributes = parseResponse(body);
            if (userAttributes != null) {
                // The server sends the TTL in seconds; for example 3600 becomes 3,600,000 ms, the
                // unit the sync task compares against.
                long ttl = TimeUnit.SECONDS.toMillis(userAttributes.a);
                syncContext.cache.putLong("key_user_attrs_ttl", ttl);

                List<UserAttribute> list = new ArrayList<>();
                Map<String, String> map = userAttributes.b;
                if (map != null) {
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> kvp = (Map.Entry) iterator.next();
                        list.add(new UserAttribute(kvp.getKey(), kvp.getValue(), null, false, 0, null));
                    }
                }
                // If parsing fails, onError has already fired and this is skipped, but the
                // last-sync time and hash stay updated.
                callback.onSuccess(list);
            }
        }
    }

    // Returns null and reports the error when the body cannot be parsed
    private UserAttributes parseResponse(String responseString) {
        UserAttributes userAttributes = null;
        try {
            userAttributes = new UserAttributes();
            userAttributes.b(responseString);
        } catch (JSONException e) {
            userAttributes = null;
            callback.onError(e);
        }
        return userAttributes;
    }

    @Override
    public void onError(Object throwable) {
        // The argument must be a Throwable.
        callback.onError((Throwable) throwable);
    }
}
