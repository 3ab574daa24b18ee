/*
 * Stand-in for the video SDK's native face recognizer utility manager (part of the SDK's native
 * libraries, not served): initialize only logs the resource folders it was given; there is no
 * recognizer here, so nothing is recognised.
 */
package com.fenriro.sdk.recognizer;

import android.util.Log;

import java.util.ArrayList;

public final class UtilityManager {

    private UtilityManager() {
    }

    public static void initialize(ArrayList<String> resourcePaths, String faceArToken) {
        Log.i("UtilityManager", "no native face recognizer; resources in " + resourcePaths);
    }
}
