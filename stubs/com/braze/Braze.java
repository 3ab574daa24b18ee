// Stand-in for the Braze SDK client (com.braze:android-sdk-base, not served): one instance a process, one
// current user; custom events and user changes go to the log only.
package com.braze;

import android.content.Context;
import android.util.Log;
import com.braze.models.outgoing.BrazeProperties;

public class Braze {
    static final String TAG = "Braze";
    private static Braze instance;

    public BrazeUser mAppboyUser = new BrazeUser(null);

    /**
     * Ignores the context, which the Braze SDK uses to read its configuration.
     */
    public static synchronized Braze getInstance(Context context) {
        if (instance == null) instance = new Braze();
        return instance;
    }

    public BrazeUser getCurrentUser() {
        return mAppboyUser;
    }

    public void changeUser(String userId) {
        if (userId == null || userId.equals(mAppboyUser.mUserId)) return;
        Log.d(TAG, "changeUser " + userId);
        mAppboyUser = new BrazeUser(userId);
    }

    /**
     * Logs any arguments, whereas the Braze SDK drops a purchase with invalid arguments.
     */
    public void logPurchase(String productId, String currencyCode, java.math.BigDecimal price, int quantity,
                            BrazeProperties properties) {
        Log.d(TAG, "purchase " + productId + " " + quantity + " x " + price + " " + currencyCode + " "
                + (properties == null ? "{}" : properties.getProperties()));
    }

    public void logCustomEvent(String eventName) {
        logCustomEvent(eventName, null);
    }

    public void logCustomEvent(String eventName, BrazeProperties properties) {
        Log.d(TAG, "event " + eventName + " " + (properties == null ? "{}" : properties.getProperties()));
    }
}
