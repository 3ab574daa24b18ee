/*
 * Offers static register and deregister entry points that take a context and a stage object; both
 * bodies are empty, so calls have no effect.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;

public class StageAudioManagerRegistrationBridge {
    // Intentionally does nothing.
    public static void registerStageObject(Context context, Object stageObject) {
    }

    // Intentionally does nothing.
    public static void deregisterStageObject(Context context, Object stageObject) {
    }
}
