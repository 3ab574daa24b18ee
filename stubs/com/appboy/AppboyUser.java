// Stand-in for the legacy Appboy user (not served): keeps the attributes in memory and logs each change.
package com.appboy;

import android.util.Log;
import com.appboy.enums.Month;
import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    public final String mUserId;
    public final Map<String, Object> attributes = new HashMap<>();

    public AppboyUser(String userId) {
        mUserId = userId;
    }

    /**
     * Always returns true, whereas the Braze SDK returns false for a key or value it rejects.
     */
    private boolean set(String key, Object value) {
        attributes.put(key, value);
        Log.d("Braze", "user " + mUserId + " " + key + "=" + value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, String value) { return set(key, value); }
    public boolean setCustomUserAttribute(String key, int value) { return set(key, value); }
    public boolean setAvatarImageUrl(String url) { return set("avatar_image_url", url); }
    public boolean setFirstName(String name) { return set("first_name", name); }
    public boolean setLastName(String name) { return set("last_name", name); }
    public boolean setEmail(String email) { return set("email", email); }

    public boolean setDateOfBirth(int year, Month month, int day) {
        return set("dob", year + "-" + (month.ordinal() + 1) + "-" + day);
    }
}
