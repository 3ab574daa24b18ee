/*
 * Turns each frame arriving on a SurfaceTexture into a single-texture render command for the
 * player wrapper's render queue. On every frame it latches the image and pairs the wrapper's
 * texture id with the decode parameters cached for the current range's media. It then applies
 * playback speed and hands the command to the video listener if one is set. Failures while
 * building the command are logged rather than thrown, so frame delivery keeps going.
 */
package app.playback.audioeffects;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.SurfaceTexture;
import android.util.Log;

import app.playback.RenderCommandQueue;

import com.fenriro.sdk.playback.internal.exoplayer.VideoExoPlayerWrapper;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.ve.media.DecodeParams;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final VideoExoPlayerWrapper playerWrapper;

    public FrameAvailableListener(VideoExoPlayerWrapper videoExoPlayerWrapper) {
        this.playerWrapper = videoExoPlayerWrapper;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        RenderCommandQueue.Command.SingleTexture singleTexture;
        VideoExoPlayerWrapper videoExoPlayerWrapper = this.playerWrapper;
        Intrinsics.checkNotNullParameter(videoExoPlayerWrapper, "this$0");
        // updateTexImage runs first so the texture named by getTextureId holds this frame when the
        // command is built.
        surfaceTexture.updateTexImage();
        try {
            int textureId = videoExoPlayerWrapper.getTextureId();
            VideoRecordRange currentRange = videoExoPlayerWrapper.getCurrentRange();
            boolean hasRange = true;
            if (currentRange == null) {
                hasRange = false;
            }
            if (hasRange) {
                // Decode parameters are refreshed before the cache lookup; getValue throws when
                // the media id has no entry, and that exception lands in the catch below, as does
                // the null-range exception.
                videoExoPlayerWrapper.updateDecodeParams();
                singleTexture = new RenderCommandQueue.Command.SingleTexture(textureId, MapsKt.getValue(videoExoPlayerWrapper.getDecodeParamsCache(), currentRange.getMediaId()));
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } catch (RuntimeException e) {
            StringBuilder message = new StringBuilder("Error while frame creation: ");
            message.append(e.getMessage());
            Log.e("VideoExoPlayerWrapper", message.toString());
            singleTexture = null;
        }
        videoExoPlayerWrapper.applySpeed();
        RenderCommandQueue videoListener = videoExoPlayerWrapper.getVideoListener();
        if (videoListener != null) {
            videoListener.enqueue(singleTexture);
        }
    }
}
