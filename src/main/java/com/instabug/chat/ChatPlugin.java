package com.instabug.chat;

import android.content.Context;

import com.selrevel.R;
import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

import app.capture.util.ValueHolder;
import app.chat2.ChatEventHandler;
import app.chat2.ChatPromptOption;
import app.core.FeatureFlags;
import app.core.settings.SettingsManager;
import app.media2.AppUtils;
import app.media2.CoreUtils;
import app.sdk.chat.cache.ChatCache;
import app.tracking.steps.activity.ActivityTracker;

/**
 * Chats as a feature of the SDK: started, it lists the user's chats from the server and hands the
 * SDK's core events to ChatEventHandler; the prompt offers them once there are some.
 */
public class ChatPlugin extends Plugin {
    private Disposable subscription;
    /** 1 while the app is in the foreground (an activity started), else 0. */
    private volatile int state;

    @Override
    public void init(Context context) {
        super.init(context);
        ChatCache.sync(null);
    }

    /** The SDK's core events (session, network, user, encryption) go to the chats' handler. */
    @Override
    public void start(Context context) {
        if (subscription == null || subscription.isDisposed()) {
            subscription = ValueHolder.getInstance().subscribe(new ChatEventHandler(context.getApplicationContext()));
        }
        state = ActivityTracker.getStartedActivitiesCount() > 0 ? 1 : 0;
    }

    public int getState() {
        return state;
    }

    @Override
    public void wake() {
        state = 1;
    }

    @Override
    public void sleep() {
        state = 0;
    }

    @Override
    public void stop() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        if (FeatureFlags.isFeatureEnabled(Feature.CHATS)) {
            PluginPromptOption option = new PluginPromptOption();
            option.a = 3;
            option.g = 4;
            option.d = R.drawable.ibg_core_ic_chats;
            String title = AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(context), R.string.instabug_str_conversations, context);
            option.b = CoreUtils.getCustomTextOverride(InstabugCustomTextPlaceHolder.Key.CONVERSATIONS_LIST_TITLE, title);
            option.f = new ChatPromptOption(context);
            option.i = !ChatCache.getChats().isEmpty();
            options.add(option);
        }
        return options;
    }
}
