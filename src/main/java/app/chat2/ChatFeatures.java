/*
 * Chats count as enabled only when in-app messaging is enabled and either the chats or the replies
 * feature is on.
 */
package app.chat2;

import com.instabug.library.Feature;

import app.core.FeatureFlags;

public abstract class ChatFeatures {

    public static boolean isChatsEnabled() {
        return FeatureFlags.getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED
                && (FeatureFlags.isFeatureEnabled(Feature.CHATS) || FeatureFlags.isFeatureEnabled(Feature.REPLIES));
    }
}
