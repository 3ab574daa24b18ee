// Stand-in for the legacy Appboy entry point (com.appboy:android-sdk-base, not served): the same client as
// com.braze.Braze under its old name.
package com.appboy;

import android.content.Context;
import com.braze.Braze;

public class Appboy extends Braze {
    private static Appboy instance;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }
}
