/*
 * Bridges a camera and effects UI to a background render thread. Most setters store their value in
 * a field and, when a render thread exists, forward it by posting a numbered message to the
 * thread's handler or by calling its engine directly. SurfaceCallbacks.surfaceCreated builds the
 * thread once setPreviewSurface has registered the callbacks, then replays the stored fields so
 * values set earlier still take effect; surfaceDestroyed or releaseSurface stop and join it.
 * ListenerRelay forwards the thread's camera and recording callbacks to the current
 * RenderListener, while effects and playback go straight to the EffectRenderer taken from the
 * RendererHost.
 */
package app.camera.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.media.EffectActivationListener;
import app.media.EffectConfigParser;
import app.media.EffectRenderer;
import app.media.RendererHost;
import app.pip.PipDrawDataFactory;
import app.pip.PipSourceParams;
import app.ui.overlay.TextMaskInfo;
import t.j.b.d.worker.BaseWorkThread;
import t.j.b.d.worker.WeakHandler;

import com.fenriro.android.sdk.camera.CameraFpsMode;
import com.fenriro.android.sdk.camera.CaptureMicParams;
import com.fenriro.android.sdk.camera.Facing;
import com.fenriro.android.sdk.camera.RenderThread;
import com.fenriro.sdk.core.HardwareClass;
import com.fenriro.sdk.core.params.FullImageDataParams;
import com.fenriro.sdk.core.pip.params.PiPParamsComposition;

import java.io.File;
import java.nio.ByteBuffer;

public final class CameraManager2 implements CameraController {

    private final Context context;
    /**
     * Read once from rendererHost.isReady() in the constructor and never refreshed, so
     * isEffectsSupported reports the host's state at construction time.
     */
    private final boolean available;
    private final EffectRenderer player;
    private final PipDrawDataFactory pipDrawDataFactory;

    /**
     * Handed to RenderThread only at construction in surfaceCreated; changing it later does not
     * reach a thread that is already running.
     */
    private Size previewSize;
    private String effectPath;
    private String currentEffect;
    private EffectActivationListener currentEffectSource;
    /**
     * Set by setMirrored; surfaceCreated calls switchCamera only when it is true, so the stored
     * facing, zoom and flash snapshot reaches a new thread only in that case or through onStart.
     */
    private boolean pendingStart;

    private Surface surface;
    private SurfaceHolder surfaceHolder;

    private Facing facing = Facing.BACK;
    private boolean flashEnabled = false;
    /**
     * Kept in the range 0 to 1000 by setRotation and reset to 0 whenever the facing changes.
     */
    private int zoomLevel;
    private long playbackPosition;
    private float volume = 1f;
    private final EffectConfigParser uriResolver = new EffectConfigParser();
    private PipSourceParams pipSource = PipSourceParams.DEFAULT;
    private PiPParamsComposition pipParams = PiPParamsComposition.b;
    private CameraFpsMode fpsMode = CameraFpsMode.FIXED;
    /**
     * Volatile because ListenerRelay reads it from the render thread while setListener and
     * releaseSurface write it from the caller's thread; a null value makes every relay method drop
     * its event.
     */
    private volatile RenderListener listener;

    private final SurfaceCallbacks surfaceCallbacks = new SurfaceCallbacks();
    private final ListenerRelay recordingCallbacks = new ListenerRelay();
    private HardwareClass hardwareClass;
    private RenderThread renderThread;

    /**
     * Receives callbacks from the render thread and forwards each one to the current listener,
     * often under a different method name; events arriving while no listener is set are dropped
     * rather than queued.
     */
    public class ListenerRelay implements CameraCallbacks, RecordingCallbacks {


        @Override
        public void onProgressChanged(int progress) {
            if (listener != null) {
                listener.onStateChanged(progress);
            }
        }

        @Override
        public void onError(final Throwable e) {
            if (listener != null) {
                listener.onError(e);
            }
        }

        @Override
        public void onFinished() {
            if (listener != null) {
                listener.onStarted();
            }
        }

        @Override
        public void onPreviewStarted(boolean preview) {
            if (listener != null) {
                listener.onRecordingStateChanged(preview);
            }
        }

        @Override
        public void onImage(final Bitmap image) {
            if (listener != null) {
                listener.onPhotoTaken(image);
            }
        }

        @Override
        public void onPath(final String path) {
            if (listener != null) {
                listener.onFilePath(path);
            }
        }

        @Override
        public void onSizeChanged(int width, int height) {
            if (listener != null) {
                listener.onSizeChanged(width, height);
            }
        }

        @Override
        public void onProgress(int progress) {
            if (listener != null) {
                listener.onCode(progress);
            }
        }

        @Override
        public void onFrame(ByteBuffer bytes, int width, int height) {
            if (listener != null) {
                listener.onPreviewData(bytes, width, height);
            }
        }

        @Override public void onStarted() {
            Log.d("FenriroCameraSdkManager", "No video recording currently in progress");
        }

        @Override
        public void onStateChanged(int state) {
            if (listener != null) {
                listener.onProgress(state);
            }
        }

        @Override
        public void onFrameData(int textureId, int width, int height, long timeStamp, float[] matrix) {
            if (listener != null) {
                listener.onFrameData(textureId, new Size(width, height), timeStamp, matrix);
            }
        }

        /**
         * Photo data is not given to the listener; it goes back to the engine's processPhoto, and
         * is dropped if the render thread has already gone.
         */
        @Override
        public void onImageData(FullImageDataParams imageDataParams) {
            final RenderApi effect = getEngine();
            if (effect != null) {
                effect.processPhoto(imageDataParams, null, null);
            }
        }

        @Override
        public void onFileSaved(String path) {
        }

        @Override
        public void onResult(RecordedVideoInfo videoInfo) {
            if (listener != null) {
                listener.onResult(videoInfo);
            }
        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onBuffer(ByteBuffer packetBuffer) {

        }

        @Override
        public void onRecordingChanged(boolean isRecordingStarted) {
            Log.d("FenriroCameraSdkManager", "Video recording " + (isRecordingStarted ? "started" : "finished"));
            if (listener != null) {
                listener.onReady(isRecordingStarted);
            }
        }

        @Override
        public void onRecordingError(Exception error) {
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void onText(String filePath) {
            if (listener != null) {
                listener.onVideoSaved(filePath);
            }
        }
    }

    public class SurfaceCallbacks implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (surface != null && surface.isValid()) {
                renderThread = new RenderThread(context, surface, player, recordingCallbacks, recordingCallbacks,
                        previewSize, hardwareClass, null, fpsMode, pipDrawDataFactory);
                // The handler is taken from the new thread, so the messages below queue in this
                // order and are handled after message 1.
                final RenderHandler renderHandler = (RenderHandler) renderThread.L();
                renderHandler.sendMessage(renderHandler.obtainMessage(1));
                if (pendingStart) {
                    switchCamera();
                }
                // Replays every setting stored while no thread existed: effectPath as message 15,
                // volume as 24, the last overlay on the player, pipSource as 21, pipParams as 23
                // and the playback position as 22.
                if (effectPath != null) {
                    renderHandler.sendMessage(renderHandler.obtainMessage(15, effectPath));
                }
                renderHandler.sendMessage(renderHandler.obtainMessage(24, volume));
                if (currentEffect != null) {
                    player.loadEffectWithListener(currentEffect, currentEffectSource);
                }
                renderHandler.sendMessage(renderHandler.obtainMessage(21, pipSource));
                renderHandler.sendMessage(renderHandler.obtainMessage(23, pipParams));
                // the position is passed split into its high and low int halves
                renderHandler.sendMessage(renderHandler.obtainMessage(22,
                        WeakHandler.unpackHigh(playbackPosition), (int) playbackPosition));

            } else {
                Log.w("FenriroCameraSdkManager", "Invalid surface");
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Only resizes an engine that already exists; a size change before surfaceCreated has
            // built the thread is ignored.
            final RenderApi effect = getEngine();
            if (effect != null) {
                effect.resize(width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Teardown order matters: the camera is stopped and the engine told the surface is
            // gone before quit, then join blocks the caller until the thread has exited.
            if (renderThread != null) {
                final RenderApi effect = getEngine();
                if (effect != null) {
                    effect.stopCamera();
                    effect.onSurfaceDestroyed();
                    effect.quit();
                }
                try {
                    renderThread.join();
                } catch (InterruptedException ie) {
                    // An interrupt while waiting is rethrown unchecked, and renderThread then
                    // stays set.
                    throw new RuntimeException("join was interrupted", ie);
                }
                // Clearing the field makes getEngine and getRenderOutput return null, so later
                // setters only store their values until the next surfaceCreated.
                renderThread = null;
            }
        }
    }

    public CameraManager2(Context context, RendererHost rendererHost, PipDrawDataFactory pipDrawDataFactory) {
        this.context = context;
        this.pipDrawDataFactory = pipDrawDataFactory;
        final EffectRenderer player = rendererHost.getRenderer();
        this.player = player;
        this.available = rendererHost.isReady();
    }

    /**
     * @return the render thread's handler, or null
     */
    public final Callbacks getRenderOutput() {
        // Callers cast this to CameraHandler before posting messages.
        return renderThread != null ? renderThread.o : null;
    }

    /**
     * @return the render thread's engine, or null.
     */
    public final RenderApi getEngine() {
        // Read into a local once so the null check and the cast use the same thread object.
        final BaseWorkThread thread = renderThread;
        return (thread != null) ? (RenderApi) thread.worker : null;
    }

    @Override
    public void setHardwareClass(HardwareClass hardwareClass) {
        this.hardwareClass=hardwareClass;
    }

    @Override
    public void setListener(RenderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isEffectsSupported() {
        return this.available;
    }

    @Override
    public void onStart() {
        // With a live thread, the stored facing, zoom and flash are sent again; the player resumes
        // in both cases.
        if (renderThread != null) {
            // resume
            switchCamera();
        }
        player.playbackPlay();
    }

    @Override
    public void onStop() {
        final CameraHandler renderHandler = (CameraHandler) getRenderOutput();
        if (renderHandler != null) {
            // Message 6 is posted without removing earlier queued messages.
            renderHandler.sendMessage(renderHandler.obtainMessage(6));
        }
        player.playbackPause();
    }

    @Override
    public void releaseSurface() {
        // The callback is removed first so the holder cannot call surfaceDestroyed again after the
        // direct teardown below.
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallbacks);
        }
        if (renderThread != null) {
            surfaceCallbacks.surfaceDestroyed(surfaceHolder);
        }
        surfaceHolder = null;
        // Clearing the listener makes ListenerRelay drop any callbacks still arriving from the
        // render thread.
        listener = null;
    }

    @Override
    public void setPreviewSize(Size previewSize) {
        this.previewSize = previewSize;
    }

    @Override
    public void setPreviewSurface(SurfaceView surfaceView) {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallbacks);
        // Only stores the surface; the render thread is built later, when the holder calls
        // surfaceCreated.
        surface = surfaceView.getHolder().getSurface();
    }

    @Override
    public void switchCamera() {
        final CameraHandler renderHandler = (CameraHandler) getRenderOutput();
        if (renderHandler != null) {
            // Pending messages with code 1 are dropped first, so two quick calls before the thread
            // handles them leave only the newer settings snapshot queued.
            renderHandler.removeMessages(1);
            renderHandler.sendMessage(renderHandler.obtainMessage(1, new CameraHandler.CameraSettings(facing, zoomLevel, flashEnabled)));
        }
    }

    @Override
    public void setFocusArea(final float aX, final float aY, final int width, final int height, final boolean isFrontCamera) {
        final CameraHandler renderHandler = (CameraHandler) getRenderOutput();
        if (renderHandler != null) {
            renderHandler.sendMessage(renderHandler.obtainMessage(12, new CameraHandler.FocusParams(aX, aY, width, height, isFrontCamera)));
        }
    }

    @Override
    public void closeCamera() {
        final RenderApi effect = getEngine();
        if (effect != null) {
            effect.stopCamera();
        }
    }

    @Override
    public void setFacing(Facing newFacing) {
        // Setting the same facing again is a no-op and keeps the current zoom level.
        if (facing != newFacing) {
            facing = newFacing;
            zoomLevel = 0;
            final CameraHandler renderHandler = (CameraHandler) getRenderOutput();
            if (renderHandler != null) {
                // Message 2 is posted ahead of the new settings so it is handled before the camera
                // receives the new facing.
                renderHandler.sendMessage(renderHandler.obtainMessage(2));
                switchCamera();
            }
        }
    }

    @Override
    public void setMirrored(boolean mirrored) {
        pendingStart = mirrored;
    }

    @Override
    public void setRotation(int rotation) {
        // The value is clamped before storing: -5 becomes 0, 1500 becomes 1000 and 300 stays 300;
        // it travels as arg1 of message 8.
        zoomLevel = Math.max(0, Math.min(rotation, 1000));
        final CameraHandler renderHandler = (CameraHandler) getRenderOutput();
        if (renderHandler != null) {
            renderHandler.sendMessage(renderHandler.obtainMessage(8, zoomLevel, 0));
        }
    }

    @Override
    public void setCameraId(String id) {
        // Stored so surfaceCreated can replay it as message 15; release passes null here.
        effectPath = id;
        final RenderApi effect = getEngine();
        if (effect != null) {
            effect.setColorEffectPath(id);
        }
    }

    @Override
    public void setFpsMode(CameraFpsMode mode) {
        // Used at thread construction and also posted as message 15 to a running thread.
        fpsMode = mode;
        final CameraHandler renderHandler = (CameraHandler) getRenderOutput();
        if (renderHandler != null) {
            renderHandler.sendMessage(renderHandler.obtainMessage(15, mode));
        }
    }

    @Override
    public void startRecording(File file, String filename, CaptureMicParams params, float aVolume, boolean is60Fps) {
        // The file is named by appending ".mp4" inside the given directory, so "clip" in dir
        // becomes dir/clip.mp4; with no engine nothing is recorded and no callback is raised.
        final File videoFile = new File(file, filename + ".mp4");
        final RenderApi effect = getEngine();
        if (effect != null) {
            effect.startRecording(videoFile.getAbsolutePath(), params, aVolume, is60Fps);
        }
    }

    @Override
    public void saveFrame(Uri url, String text, int color) {
        final String path = uriResolver.getUserTextArea(url);
        // A null or empty result means the URI has no text area, and nothing is loaded or changed.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        player.loadEffectWithListener(url.toString(), null);
        player.setTouchHandler(new TextMaskInfo(path, text, color));
        // Recorded so surfaceCreated can reload it; currentEffectSource is left unchanged, so that
        // reload uses whatever source setOverlay stored last.
        currentEffect = url.toString();
    }

    @Override
    public boolean isSupportedUri(Uri url) {
        // Applies the same test saveFrame uses to decide whether to load the URI.
        return !TextUtils.isEmpty(uriResolver.getUserTextArea(url));
    }

    @Override
    public void stopRecording() {
        final RenderApi effect = getEngine();
        if (effect != null) {
            // The stored overlay is cleared only when an engine exists; without one, the next
            // surfaceCreated still reloads it.
            effect.reset();
            currentEffect = null;
            currentEffectSource = null;
        }
    }

    @Override
    public void resumePreview() {
        final RenderApi effect = getEngine();
        if (effect != null) {
            effect.resumePreview();
        }
    }

    @Override
    public void setZoom(float zoom) {
        final RenderApi effect = getEngine();
        if (effect != null) {
            // The value goes to the engine's setVolume and is not stored, so it is lost if no
            // engine exists and is not replayed later.
            effect.setVolume(zoom);
        }
    }

    @Override
    public void setBrightness(float brightness) {
        // Stored in volume, which surfaceCreated replays as message 24.
        volume = brightness;
        final RenderApi effect = getEngine();
        if (effect != null) {
            effect.setIntensity(volume);
        }
    }

    @Override
    public void setMicEnabled(boolean enable) {
        // Stored in flashEnabled, which is part of the CameraSettings snapshot switchCamera sends;
        // here it travels as arg1 of message 11, 1 for true and 0 for false.
        flashEnabled = enable;
        final CameraHandler renderHandler = (CameraHandler) getRenderOutput();
        if (renderHandler != null) {
            renderHandler.sendMessage(renderHandler.obtainMessage(11, enable ? 1 : 0, 0));
        }
    }

    @Override
    public void setPipSource(PipSourceParams source) {
        pipSource = source;
        final RenderApi effect = getEngine();
        if (effect != null) {
            effect.addTrack(pipSource);
        }
    }

    @Override
    public void setPipComposition(PiPParamsComposition composition) {
        pipParams = composition;
        final RenderApi effect = getEngine();
        if (effect != null) {
            effect.setPiP(pipParams);
        }
    }

    @Override
    public void setTimeLimit(long milliseconds) {
        // Stored so surfaceCreated can replay it as message 22, split into two int halves.
        playbackPosition = milliseconds;
        final RenderApi effect = getEngine();
        if (effect != null) {
            effect.seek(playbackPosition);
        }
    }

    @Override
    public void setOverlay(String path, EffectActivationListener source) {
        // Goes straight to the player, which exists without a render thread, and is remembered so
        // surfaceCreated can reload it with the same listener.
        player.loadEffectWithListener(path, source);
        currentEffect = path;
        currentEffectSource = source;
    }

    @Override
    public EffectRenderer getVideoSource() {
        return player;
    }

    @Override
    public void release() {
        // These three calls store default values and, when a thread exists, post them before the
        // player is attached and destroyed.
        setFacing(Facing.BACK);
        setMicEnabled(false);
        setCameraId(null);
        player.attach();
        player.destroy();
    }
}
