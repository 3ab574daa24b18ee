/*
 * Relays each frame-available notification from a SurfaceTexture to the owning
 * VideoDecoderWorker's callback as a TextureEvent, then signals the surface lock. The event
 * carries the track index, texture, lock, the holder's timestamp and the worker's decode params as
 * read at that moment. The callback runs before the signal, so a side waiting on the lock resumes
 * only after the event is handled.
 */
package app.editor.state;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import app.media.decode.SurfaceSync;

public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {

    public final Handler handler;
    public final int trackIndex;
    public final SurfaceSync.SurfaceLock surfaceLock;
    public final SurfaceSync.TimestampHolder timestampRetriever;
    public final VideoDecoderWorker owner;

    public FrameListener(Handler handler, int trackIndex, SurfaceSync.SurfaceLock surfaceLock,  SurfaceSync.TimestampHolder timestampRetriever, VideoDecoderWorker owner) {
        this.handler = handler;
        this.trackIndex = trackIndex;
        this.surfaceLock = surfaceLock;
        this.timestampRetriever = timestampRetriever;
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The texture image is only updated here when a handler is set
        if (handler != null) {
            surfaceTexture.updateTexImage();
        }
        // The timestamp comes from the holder, not from surfaceTexture.getTimestamp().
        DecodeEvent.TextureEvent event = new DecodeEvent.TextureEvent(trackIndex, surfaceTexture, surfaceLock, timestampRetriever.getTimestampNs(), owner.decodeParams);
        owner.getCallback().onResult(owner, event);
        try {
            surfaceLock.signal();
        } catch (InterruptedException | java.util.concurrent.BrokenBarrierException e) {
            // signal() declares checked exceptions that this listener cannot; they pass on unchecked.
            throw new RuntimeException(e);
        }
    }
}
