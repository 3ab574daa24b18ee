/*
 * Starts the dialog activity for the stored context each time it is called, then may also open the
 * chat screen.
 */
package app.chat2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.instabug.library.Feature;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import app.sdk.chat.cache.ChatCache;
import app.core.FeatureFlags;
import threading.BackgroundExecutor;

public class ChatPromptOption implements PluginPromptOption.b {

    public final Context context;

    public ChatPromptOption(Context context) {
        this.context = context;
    }

    @Override
    public void a(Uri uri, String... args) {
        Intent intent = InstabugDialogActivity.y2(context, null, null, null, true);
        context.startActivity(intent);

        // ChatLauncher is queued only if replies are enabled and the chat cache is not empty. It
        // runs on the background executor, after the dialog intent has already been started.
        if (FeatureFlags.isFeatureEnabled(Feature.REPLIES) && !ChatCache.getChats().isEmpty()) {
            BackgroundExecutor.execute(new ChatLauncher());
        }
    }

}
