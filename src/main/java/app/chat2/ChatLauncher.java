/*
 * Opens the chat screen from the application context held by the chat plugin. It does nothing when
 * the plugin is not registered, has no app context, or in-app messaging is not enabled.
 */
package app.chat2;

import android.content.Context;

import com.instabug.chat.ChatPlugin;
import com.instabug.library.Feature;

import com.instabug.chat.ui.ChatActivity;
import app.core.FeatureFlags;
import sdk.core.app.features.plugins.PluginRegistry;

public class ChatLauncher implements Runnable {

    @Override
    public void run() {
        ChatPlugin chatPlugin = PluginRegistry.getPlugin(ChatPlugin.class);
        if (chatPlugin != null && chatPlugin.isAppContextAvailable()
                && FeatureFlags.getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED) {
            ChatPlugin chatPlugin2 = PluginRegistry.getPlugin(ChatPlugin.class);
            Context context = chatPlugin2 != null ? chatPlugin2.getAppContext() : null;
            if (context != null) {
                // The intent from ChatActivity.buildIntent is started from the plugin's stored app
                // context, not from an activity context.
                context.startActivity(ChatActivity.buildIntent(context));
            }
        }
    }
}
