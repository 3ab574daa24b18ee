// Stand-in for the legacy Appboy default navigator holder (not served): keeps the app's custom navigator.
package com.appboy.ui;

import com.appboy.IAppboyNavigator;

public final class AppboyNavigator {
    public static final String TAG = "AppboyNavigator";
    public static volatile IAppboyNavigator sCustomAppboyNavigator;

    private AppboyNavigator() {}
}
