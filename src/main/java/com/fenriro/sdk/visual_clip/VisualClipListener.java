package com.fenriro.sdk.visual_clip;

import androidx.annotation.Keep;

/**
 * Asked by the native visual clip processor after each frame whether it should go on; returning
 * false stops the processing.
 */
@Keep
public interface VisualClipListener {
    boolean shouldContinueProcessing(int completedFramesCount, int totalFramesCount);
}
