package com.instabug.library.core.plugin;

import android.content.Context;

import java.util.ArrayList;

/**
 * A feature of the SDK (bug reporting, chats, ...): started with the app's context at the SDK's
 * start, it offers its options to the invocation prompt.
 */
public abstract class Plugin {
    public Context appContext;

    public void init(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public boolean isAppContextAvailable() {
        return appContext != null;
    }

    /** The options this feature puts in the invocation prompt. */
    public ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        return new ArrayList<>();
    }
}
