/* Stand-in for the native Fenriro effect player SDK (com.fenriro.sdk.effect_player), whose renderer lives in a native library that can't be had. It renders nothing. */
package com.fenriro.sdk.effect_player;

public enum CameraOrientation { DEG_0, DEG_90, DEG_180, DEG_270 }
