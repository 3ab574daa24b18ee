/*
 * Drives an effect player off screen by turning each public call into a Message posted to one
 * OffscreenHandler, built once in the constructor. The handler receives the messages in posting
 * order on its looper's thread. Methods differ only in the integer what code and the payload
 * object they post, so each code here must match the one the handler dispatches on. Calls return
 * at once without waiting for the work, and release clears the queue before posting its own
 * message. Frames enter through processImage for android Image objects and through
 * processFullImageData for FullImageData.
 */
package com.fenriro.sdk.offscreen;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.Handler;
import android.util.Pair;
import android.util.Size;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.effect_player.JsCallback;
import com.fenriro.sdk.types.FullImageData;

import unnamed.OffscreenHandler;
import unnamed.OffscreenHandlerBuilder;

@Deprecated
@Keep
public class OffscreenEffectPlayer {

    private final OffscreenHandler mHandler;
    /**
     * Returned by getConfig; in the second constructor it is a new OffscreenSimpleConfig derived
     * from the full config rather than the object the caller passed.
     */
    private final OffscreenSimpleConfig mConfig;

    /**
     * Creates an OffscreenEffectPlayer instance for the given effect player.
     * @param renderSize render size of the offscreen session.
     * @param config {@link OffscreenSimpleConfig} instance of offscreen config.
     */
    public OffscreenEffectPlayer(
            final Context context,
            final EffectPlayer effectPlayer,
            final Size renderSize,
            final OffscreenSimpleConfig config
    ) {
        mConfig = config;
        // Only the application context is passed on, so the handler never receives the given
        // context itself.
        final OffscreenHandlerBuilder builder = new OffscreenHandlerBuilder(
                context.getApplicationContext(),
                effectPlayer,
                renderSize,
                config
        );
        mHandler = (OffscreenHandler) builder.build();
    }

    /**
     * Creates an OffscreenEffectPlayer instance from an {@link OffscreenEffectPlayerConfig}.
     * @param config {@link OffscreenEffectPlayerConfig} instance of offscreen config.
     * @param faceSearchMode face search mode passed to the offscreen handler.
     */
    public OffscreenEffectPlayer(
            final Context context,
            final OffscreenEffectPlayerConfig config,
            final String faceSearchMode
    ) {
        // getSimpleConfig builds a new OffscreenSimpleConfig with the allocator, debug, realtime
        // mode and filter settings but no render size; the full config still goes to the builder.
        mConfig = config.getSimpleConfig();
        final OffscreenHandlerBuilder builder = new OffscreenHandlerBuilder(
                context.getApplicationContext(),
                config,
                faceSearchMode
        );
        mHandler = (OffscreenHandler) builder.build();
    }

    /**
     * Method for getting the configuration of the offscreen session.
     * @return {@link OffscreenSimpleConfig} instance of this session.
     */
    @NonNull
    public OffscreenSimpleConfig getConfig() {
        return mConfig;
    }

    /**
     * Set listener that receives the processed images.
     * @param listener object that instantiates the {@link ImageProcessedListener} interface.
     * @param handler Handler object used to dispatch listener events.
     */
    public void setImageProcessListener(ImageProcessedListener listener, Handler handler) {
        // Code 6: the listener and its dispatch Handler travel together in one ListenerMessage.
        mHandler.sendMessage(mHandler.obtainMessage(
                6,
                new OffscreenHandler.ListenerMessage(listener, handler)
        ));
    }

    /**
     * Set the {@link SurfaceTexture} to render processed frames into.
     * @param surfaceText SurfaceTexture instance to render.
     */
    public void setSurfaceTexture(@Nullable SurfaceTexture surfaceText) {
        // Code 7: a null texture is posted as is.
        mHandler.sendMessage(mHandler.obtainMessage(
                7,
                surfaceText
        ));
    }

    /**
     * Release {@link OffscreenEffectPlayer}. Pending messages are dropped.
     */
    public void release() {
        // Passing null removes every pending callback and message on this handler, including
        // queued frames, so those never reach it; the release message, code 0, is queued only
        // after that.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessage(mHandler.obtainMessage(
                0
        ));
    }

    /**
     * Load effect into the {@link OffscreenEffectPlayer}.
     * @param effectFile path of the effect to be loaded.
     * @see #unloadEffect
     */
    public void loadEffect(String effectFile) {
        // Code 1 carries just the path; the overload below uses code 12.
        mHandler.sendMessage(mHandler.obtainMessage(
                1,
                effectFile
        ));
    }

    /**
     * Load effect into the {@link OffscreenEffectPlayer}.
     * @param effectFile path of the effect to be loaded.
     * @param async whether the effect is loaded asynchronously.
     * @see #unloadEffect
     */
    public void loadEffect(@NonNull String effectFile, boolean async) {
        // Code 12 puts the flag in the Pair's second slot as Integer 1 or 0, e.g. async true gives
        // Pair(path, 1).
        mHandler.sendMessage(mHandler.obtainMessage(
                12,
                new Pair(effectFile, async ? 1 : 0)
        ));
    }

    /**
     * Unload the currently loaded effect.
     * @see #loadEffect
     */
    public void unloadEffect() {
        // Code 2, with no payload.
        mHandler.sendMessage(mHandler.obtainMessage(
                2
        ));
    }

    /**
     * Call JS function with specific arguments inside effect scene script.
     * @param effectEvent name of JS function in effect scene script.
     * @param arg the message body.
     */
    public void callJsMethod(String effectEvent, String arg) {
        // Code 5, with the event name first in the Pair and the argument second.
        mHandler.sendMessage(mHandler.obtainMessage(
                5,
                new Pair(effectEvent, arg)
        ));
    }

    /**
     * Evaluate java script in the loaded effect.
     * @param code the java script code.
     * @param callback the callback that receives the result.
     * @see #loadEffect
     */
    public void evalJs(String code, JsCallback callback) {
        // Code 8, with the code string and the callback travelling together in one Pair.
        mHandler.sendMessage(mHandler.obtainMessage(
                8,
                new Pair(code, callback)
        ));
    }

    /**
     * Start video playback.
     */
    public void playbackPlay() {
        // Codes 9, 10 and 11 carry no payload and differ only in the code.
        mHandler.sendMessage(mHandler.obtainMessage(
                9
        ));
    }

    /**
     * Pause video playback.
     */
    public void playbackPause() {
        mHandler.sendMessage(mHandler.obtainMessage(
                10
        ));
    }

    /**
     * Stop video playback.
     */
    public void playbackStop() {
        mHandler.sendMessage(mHandler.obtainMessage(
                11
        ));
    }

    /**
     * Enables or disables all audio events in the offscreen effect player
     * @param enable {@code true} to enable all audio events or {@code false} to disable
     */
    public void enableAudio(boolean enable) {
        // Code 13, with the boolean boxed as the message object.
        mHandler.sendMessage(mHandler.obtainMessage(
                13,
                enable
        ));
    }

    /**
     * Queue a frame for processing; the image format is derived from the image data.
     *
     * @param imageData the frame to process.
     * @param existingDataCleaner instance of ReleaseCallback to release the frame data.
     * @param timestamp of frame.
     */
    public void processFullImageData(FullImageData imageData, ReleaseCallback existingDataCleaner, long timestamp) {
        // fromFullImageData runs on the calling thread and throws RuntimeException for any pixel
        // format other than RGBA_8888 or YUV_420_888, and then nothing is queued.
        processFullImageData(imageData, existingDataCleaner, OEPImageFormat.fromFullImageData(imageData), timestamp);
    }

    /*
     Queues a frame with the given image format.
     */
    public void processFullImageData(FullImageData imageData, ReleaseCallback existingDataCleaner, OEPImageFormat imageFormat, long timestamp) {
        // Code 4, with true as the last FullImageMessage argument; processFullImageDataNoSkip
        // posts the same code with false.
        mHandler.sendMessage(mHandler.obtainMessage(
                4,
                new OffscreenHandler.FullImageMessage(imageData, existingDataCleaner, imageFormat, timestamp, true)
        ));
    }

    /**
     * Queue a frame for processing without skipping it.
     *
     * @param imageData the frame to process.
     * @param existingDataCleaner instance of ReleaseCallback to release the frame data.
     * @param timestamp of frame.
     * @see #processFullImageData(FullImageData, ReleaseCallback, long)
     */
    public void processFullImageDataNoSkip(FullImageData imageData, ReleaseCallback existingDataCleaner, long timestamp) {
        // Matches the format-deriving overload except for false as the last argument, and the
        // caller cannot choose the format.
        mHandler.sendMessage(mHandler.obtainMessage(
                4,
                new OffscreenHandler.FullImageMessage(imageData, existingDataCleaner, OEPImageFormat.fromFullImageData(imageData), timestamp, false)
        ));
    }

    /**
     * Queue an image for processing.
     *
     * @param image must be RGBA_8888 or YUV_420_888 format
     * @param imageOrientation is the orientation instance of the frame.
     * @see #processImage(Image, ImageOrientation, OEPImageFormat)
     */
    public void processImage(Image image, ImageOrientation imageOrientation) {
        // Validation runs before the queue check, so an unsupported Image throws and this method
        // does not close it.
        int imageFormat = image.getFormat();
        OEPImageFormat.validatePixelFormat(imageFormat);
        // YUV_420_888 always maps to I420_BT601_FULL, since no color standard or range is read
        // from the Image here; anything else that passed validation is RGBA.
        processImage(image, imageOrientation, imageFormat == ImageFormat.YUV_420_888 ? OEPImageFormat.I420_BT601_FULL : OEPImageFormat.RGBA);
    }

    /*
     Queues an image with the given image format; if an image is already queued, this one is closed.
     */
    public void processImage(Image image, ImageOrientation imageOrientation, OEPImageFormat imageFormat) {
        // The timestamp is read now, while the image is still open.
        long timestamp = image.getTimestamp();
        // At most one image message, code 3, waits at a time. If one is already pending, the new
        // image is closed at once and dropped. Either way the image's ownership passes to this
        // method, so the caller must not touch it afterwards.
        if(!mHandler.hasMessages(3)) {
            mHandler.sendMessage(mHandler.obtainMessage(
                    3,
                    new OffscreenHandler.ImageMessage(image, imageOrientation, imageFormat, timestamp)
            ));
        } else {
            image.close();
        }
    }
}
