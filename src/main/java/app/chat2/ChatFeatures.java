package app.chat2;

import com.instabug.library.Feature;

import app.sdk.core.base.FeatureFlags;

public abstract class ChatFeatures {

    /**
     * True only with in-app messaging enabled and chats or replies on.
     */
    public static boolean isChatsEnabled() {
        return FeatureFlags.getState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED
                && (FeatureFlags.isEnabled(Feature.CHATS) || FeatureFlags.isEnabled(Feature.REPLIES));
    }
}
