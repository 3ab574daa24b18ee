/* Stand-in for the native Fenriro effect player SDK (com.fenriro.sdk.effect_player), whose renderer lives in a native library that can't be had. It renders nothing. */
package com.fenriro.sdk.effect_player;

import com.fenriro.sdk.types.Data;
import com.fenriro.sdk.types.FullImageData;
import com.fenriro.sdk.types.PixelFormat;

import java.nio.ByteBuffer;

/**
 * Takes frames and answers draw with the number of the last frame pushed (-1 before any), as the
 * native player does, but draws nothing on the surface.
 */
public class EffectPlayer {
    private final EffectPlayerConfiguration configuration;
    private final EffectManager effectManager = new EffectManager();
    private final InputManager inputManager = new InputManager();
    private ConsistencyMode consistencyMode = ConsistencyMode.SYNCHRONOUS;
    private int maxFaces = 1;
    private long frameNumber = -1;
    private long pushed;
    private boolean playing = true;
    private boolean useExtCamTex;

    public EffectPlayer(EffectPlayerConfiguration configuration) {
        this.configuration = configuration;
    }

    public static EffectPlayer create(EffectPlayerConfiguration configuration) {
        return new EffectPlayer(configuration);
    }

    public EffectManager effectManager() {
        return effectManager;
    }

    public InputManager getInputManager() {
        return inputManager;
    }

    public void setMaxFaces(int maxFaces) {
        this.maxFaces = maxFaces;
    }

    public void setRenderConsistencyMode(ConsistencyMode mode) {
        consistencyMode = mode;
    }

    public void pushFrame(FullImageData image) {
        pushFrameWithNumber(image, pushed);
    }

    public synchronized void pushFrameWithNumber(FullImageData image, long number) {
        pushed++;
        frameNumber = number;
    }

    public synchronized long draw() {
        return frameNumber;
    }

    /** The processed image is not rendered: an empty buffer of the frame's size comes back. */
    public Data processImage(FullImageData image, PixelFormat format, ProcessImageParams params) {
        int bytesPerPixel = format == PixelFormat.RGB || format == PixelFormat.BGR ? 3 : 4;
        return new Data(ByteBuffer.allocateDirect(image.getSize().getWidth() * image.getSize().getHeight() * bytesPerPixel));
    }

    public void captureBlit(int width, int height) {
    }

    public void playbackPlay() {
        playing = true;
    }

    public void playbackPause() {
        playing = false;
    }

    public void playbackStop() {
        playing = false;
    }

    public void setExternalCameraTexture(int textureId, int width, int height) {
    }

    public void setUseExtCamTex(boolean use) {
        useExtCamTex = use;
    }

    public void surfaceCreated(int width, int height) {
    }

    public void surfaceChanged(int width, int height) {
    }

    public void surfaceDestroyed() {
    }

    public void recycle() {
        effectManager.load("");
    }
}
