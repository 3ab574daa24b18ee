package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import ly.img.android.PESDKInit;

/**
 * The editor SDK's hold on the application context, for code that has no context of its own. The
 * application sets it once at start through {@link #init(Context)}.
 */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        PESDKInit.init();
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static String getSdkVersion() {
        return PESDKInit.VERSION_NAME;
    }
}
