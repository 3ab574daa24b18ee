/* Stand-in for the native Fenriro effect player SDK (com.fenriro.sdk.effect_player), whose renderer lives in a native library that can't be had. It renders nothing. */
package com.fenriro.sdk.effect_player;

import com.fenriro.sdk.types.PixelRect;

import java.util.ArrayList;

public final class ProcessImageParams {
    public final boolean acneProcessing;
    public final ArrayList<PixelRect> acneUserAreas;
    public final Object inputFrameData;

    public ProcessImageParams(boolean acneProcessing, ArrayList<PixelRect> acneUserAreas, Object inputFrameData) {
        this.acneProcessing = acneProcessing;
        this.acneUserAreas = acneUserAreas;
        this.inputFrameData = inputFrameData;
    }
}
