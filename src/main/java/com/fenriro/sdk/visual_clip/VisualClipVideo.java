/*
 * Immutable description of one input video for VisualClip.process: a file path plus a start
 * position and a duration as floats, readable through public final fields or the matching getters.
 */
package com.fenriro.sdk.visual_clip;

import androidx.annotation.Keep;

@Keep
public final class VisualClipVideo {
    public final String path;
    public final float startPosition;
    public final float duration;

    public VisualClipVideo(String path, float startPosition, float duration) {
        this.path = path;
        this.startPosition = startPosition;
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    public String getPath()
    {
        return path;
    }

    public float getStartPosition()
    {
        return startPosition;
    }

    @Override
    public String toString() {
        return new StringBuilder("VisualClipVideo{path=").append(path).append(",startPosition=").append(startPosition).append(",duration=")
                .append(duration).append("}").toString();
    }
}
