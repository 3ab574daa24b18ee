/* Stand-in for the native Fenriro SDK's Recycler, which frees a native object's handle. There is no native object, so it only lets the player drop its effect. */
package com.fenriro.sdk;

import com.fenriro.sdk.effect_player.EffectPlayer;

public final class Recycler {
    private Recycler() {
    }

    public static void recycle(EffectPlayer player) {
        if (player != null) {
            player.recycle();
        }
    }
}
