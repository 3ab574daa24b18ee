/* Stand-in for the native Fenriro effect player SDK (com.fenriro.sdk.effect_player), whose renderer lives in a native library that can't be had. It renders nothing. */
package com.fenriro.sdk.effect_player;

import com.fenriro.sdk.types.Touch;

import java.util.HashMap;

/** Touches go to the effect's scripts; without a native effect there is no one to receive them. */
public class InputManager {
    public void onTouchesBegan(HashMap<Long, Touch> touches) {
    }

    public void onTouchesMoved(HashMap<Long, Touch> touches) {
    }

    public void onTouchesEnded(HashMap<Long, Touch> touches) {
    }

    public void onTouchesCancelled(HashMap<Long, Touch> touches) {
    }
}
