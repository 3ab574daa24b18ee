package com.instabug.library.core.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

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

    /** Starts the feature's own work, once it is registered at the SDK's start. */
    public void start(Context context) {
    }

    /** The SDK stops: the feature lets go of what it holds. */
    public void stop() {
    }

    /** The app came back to the foreground. */
    public void wake() {
    }

    /** The app went to the background (no activity started). */
    public void sleep() {
    }

    /** When the feature was last used, -1 when it doesn't track it. */
    public long getLastActivityTime() {
        return -1L;
    }

    /** The SDK's locale changed (Instabug.setLocale); a feature that keeps localized data overrides this. */
    public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
    }

    public boolean isFeatureEnabled() {
        return true;
    }

    /** The options this feature puts in the invocation prompt. */
    public ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        return new ArrayList<>();
    }
}
