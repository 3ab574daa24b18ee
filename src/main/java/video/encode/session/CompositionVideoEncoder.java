/*
 * Encodes rendered GL textures into a video file, optionally with a mixed audio track. The
 * constructor does all the setup and starts everything. It opens the muxer and lets
 * VideoCodecSelector pick a video codec and the final size. It then wraps the codec's input
 * surface in an EglSurface and, unless audio is off, builds a CompositionAudioEncoder around an
 * AudioCodec and starts its codec and threads. prepare() must make the EGL surface current before
 * drawFrame() renders each texture with a presentation time, and drawFrame() also pushes that time
 * to the audio encoder. stop() ends both streams, finishes the muxer and frees the surface.
 */
package video.encode.session;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.view.Surface;

import app.opengl.program.DefaultProgram;
import app.opengl.program.DefaultProgramImpl;
import app.photo.editor.gl.shape.ShapeDrawer;
import app.video.gl.GlTexture;
import app.audio.mixer.AudioCodec;
import app.media.encoder.VideoCodecSelector;

import java.io.IOException;
import java.util.concurrent.locks.Lock;

import kotlin.Lazy;

import ly.img.android.opengl.canvas.GlViewport;
import ly.img.android.pesdk.backend.encoder.video.CompositionAudioEncoder;
import ly.img.android.pesdk.backend.encoder.video.CompositionAudioEncoder$signalEndOfInputStream$2;
import ly.img.android.pesdk.backend.encoder.video.CompositionAudioEncoder$stop$1;
import ly.img.android.pesdk.backend.encoder.video.NativeCodecEncoder;
import ly.img.android.pesdk.backend.encoder.video.NativeCompositionVideoEncoder$glProgramShapeDraw$2;
import ly.img.android.pesdk.backend.encoder.video.NativeCompositionVideoEncoder$glShape$2;
import ly.img.android.pesdk.backend.encoder.video.NativeCompositionVideoEncoder$viewport$2;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.TerminableThread;

import util.common.LazyUtils;

public final class CompositionVideoEncoder implements VideoEncoder {
    public MediaMuxerWrapper muxerWrapper;
    public NativeCodecEncoder videoEncoder;
    public CompositionAudioEncoder audioEncoder;
    public EglSurface eglSurface;
    /**
     * Counts drawn frames; drawFrame uses it to derive timestamps when it is given none.
     */
    public int frameIndex;
    /**
     * Timestamp in nanoseconds of the last drawn frame, written to the EGL surface before each
     * swap.
     */
    public long presentationTime;
    /**
     * Fixed audio target of AAC stereo at 48000 Hz and 128000 bits per second, handed to
     * AudioCodec as the starting point for its fallbacks.
     */
    public final MediaFormat audioFormat;
    /**
     * These are created on first use; the constructor already creates the viewport, while the
     * program and shape are first built when a frame is drawn.
     */
    public final Lazy glProgramShapeDraw;
    public final Lazy viewport;
    public final Lazy glShape;
    public StateHandler stateHandler;
    public Uri outputFileUri;
    /**
     * Requested size; the constructor replaces it with the size the chosen codec actually uses.
     */
    public int width;
    public int height;
    public int frameRate;
    public int bitRate;
    public String mimeType;
    public int outputFormat;
    public long startTime;
    public long endTime;
    public int keyFrameInterval;
    public boolean noAudio;
    public boolean allowFallback;
    public int rotation;

    @Override
    public boolean isAsync() {
        return false;
    }

    /**
     * Example: a mask of 0x18 keeps the given width but sets height to 720 and frameRate to 30.
     * stateHandler, outputFileUri, startTime and endTime have no default bit.
     */
    public CompositionVideoEncoder(StateHandler stateHandler, Uri outputFileUri, int width, int height, int frameRate, int bitRate, String mimeType, int outputFormat, long startTime, long endTime, int keyFrameInterval, boolean noAudio, boolean allowFallback, int defaultsMask) {
        // Each set bit of the mask replaces the matching argument by its default value
        if ((defaultsMask & 0x40) != 0) {
            mimeType = "video/avc";
        }
        if ((defaultsMask & 4) != 0) {
            width = 1280;
        }
        if ((defaultsMask & 8) != 0) {
            height = 720;
        }
        if ((defaultsMask & 0x10) != 0) {
            frameRate = 30;
        }
        if ((defaultsMask & 0x20) != 0) {
            bitRate = 10485760;
        }
        if ((defaultsMask & 0x80) != 0) {
            outputFormat = 0;
        }
        if ((defaultsMask & 0x400) != 0) {
            keyFrameInterval = 2;
        }
        if ((defaultsMask & 0x800) != 0) {
            noAudio = false;
        }
        if ((defaultsMask & 0x1000) != 0) {
            allowFallback = true;
        }
        this.stateHandler = stateHandler;
        this.outputFileUri = outputFileUri;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.mimeType = mimeType;
        this.outputFormat = outputFormat;
        this.startTime = startTime;
        this.endTime = endTime;
        this.keyFrameInterval = keyFrameInterval;
        this.noAudio = noAudio;
        this.allowFallback = allowFallback;
        this.glProgramShapeDraw = LazyUtils.lazy(NativeCompositionVideoEncoder$glProgramShapeDraw$2.INSTANCE);
        this.viewport = LazyUtils.lazy(NativeCompositionVideoEncoder$viewport$2.INSTANCE);
        this.glShape = LazyUtils.lazy(NativeCompositionVideoEncoder$glShape$2.INSTANCE);
        MediaFormat mediaFormat = new MediaFormat();
        mediaFormat.setString("mime", "audio/mp4a-latm");
        mediaFormat.setInteger("sample-rate", 48000);
        mediaFormat.setInteger("channel-count", 2);
        mediaFormat.setInteger("channel-mask", 12);
        mediaFormat.setInteger("bitrate", 128000);
        this.audioFormat = mediaFormat;
        // A muxer failure is rethrown unchecked, which ends construction before any codec exists.
        try {
            this.muxerWrapper = new MediaMuxerWrapper(this.outputFileUri, this.outputFormat);
        } catch (IOException e) {
            throw new RuntimeException("MediaMuxer creation failed", e);
        }
        // The selector may change the size and report a rotation. Both are copied back, so the
        // viewport and the muxer orientation match the codec and not the request.
        VideoCodecSelector codecConfig = VideoCodecSelector.chooseConfig(this.width, this.height, this.bitRate, this.frameRate, this.keyFrameInterval, this.mimeType, this.allowFallback);
        MediaCodec videoCodec = codecConfig.codec;
        this.width = codecConfig.width;
        this.height = codecConfig.height;
        getViewport().setViewport(0, 0, codecConfig.width, codecConfig.height);
        // The input surface is taken before videoEncoder.start() runs below, the order MediaCodec
        // needs for surface input.
        Surface createInputSurface = videoCodec.createInputSurface();
        this.eglSurface = new EglSurface(createInputSurface);
        this.videoEncoder = new NativeCodecEncoder(this.muxerWrapper, videoCodec, this.startTime, this.endTime, null);
        CompositionAudioEncoder compositionAudioEncoder;
        // With noAudio the audio encoder stays null, and every later use checks for null.
        if (this.noAudio) {
            compositionAudioEncoder = null;
        } else {
            StateHandler stateHandler2 = this.stateHandler;
            MediaMuxerWrapper mediaMuxerWrapper = this.muxerWrapper;
            // AudioCodec throws IllegalStateException if no format combination configures; what
            // was already created is released before that ends construction here.
            AudioCodec audioCodec;
            try {
                audioCodec = new AudioCodec(this.audioFormat);
            } catch (RuntimeException e) {
                this.eglSurface.release();
                videoCodec.release();
                this.muxerWrapper.muxer.release();
                throw e;
            }
            long audioStartTime = this.startTime;
            long audioEndTime = this.endTime;
            compositionAudioEncoder = new CompositionAudioEncoder(stateHandler2, mediaMuxerWrapper, audioCodec, audioStartTime, audioEndTime);
        }
        this.audioEncoder = compositionAudioEncoder;
        this.rotation = codecConfig.rotation;
        // MediaMuxer accepts an orientation hint only before it is started, so it is set here,
        // before either encoder starts.
        this.muxerWrapper.muxer.setOrientationHint(this.rotation);
        this.videoEncoder.start();
        CompositionAudioEncoder compositionAudioEncoder2 = this.audioEncoder;
        if (compositionAudioEncoder2 != null) {
            // The audio codec starts first, then its decode and encode threads; getValue creates
            // each thread on first access.
            compositionAudioEncoder2.audioCodec.codec.start();
            compositionAudioEncoder2.decodeThread.getValue().start();
            compositionAudioEncoder2.encodeThread.getValue().start();
        }
    }

    public final GlViewport getViewport() {
        return (GlViewport) this.viewport.getValue();
    }

    @Override
    public void prepare() {
        this.eglSurface.makeCurrent.enable();
        getViewport().enable();
    }

    @Override
    public void drawFrame(GlTexture glTexture, long timeNanos) {
        // Clears colour and depth (16640 is both buffer bits combined) to opaque black, so any
        // area the drawn texture or rotated shape leaves uncovered is black and not old content.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16640);
        // A negative time means none was given. Example: at 30 fps the frame with index 3 gets
        // about 1000000000/30*3 = 100000000 ns.
        if (timeNanos < 0) {
            // Derive the presentation time from the frame index and the frame rate
            timeNanos = LazyUtils.roundToLong(((float) 1000000000L) / this.frameRate * this.frameIndex);
        }
        this.presentationTime = timeNanos;
        // The audio side follows the video clock. The new time is stored under the encoder's lock,
        // and its decode thread is woken only if it already exists; getValueOrNull never creates
        // it.
        CompositionAudioEncoder compositionAudioEncoder = this.audioEncoder;
        if (compositionAudioEncoder != null) {
            Lock lock = compositionAudioEncoder.lock;
            lock.lock();
            try {
                compositionAudioEncoder.currentTime = timeNanos;
                TerminableThread thread = compositionAudioEncoder.decodeThread.getValueOrNull();
                if (thread != null) {
                    thread.wakeLoop();
                }
            } finally {
                lock.unlock();
            }
        }
        // Without rotation, the texture is drawn straight through the program. Otherwise it is
        // drawn on a shape built from the unit rect, with the negated rotation passed as the
        // angle.
        if (this.rotation == 0) {
            DefaultProgramImpl defaultProgramImpl = (DefaultProgramImpl) this.glProgramShapeDraw.getValue();
            defaultProgramImpl.useProgram();
            defaultProgramImpl.bindTexture(glTexture);
            defaultProgramImpl.draw();
        } else {
            ShapeDrawer shapeDrawer = (ShapeDrawer) this.glShape.getValue();
            MultiRect obtainFromInts = MultiRect.obtainFromInts(0, 0, 1, 1);
            ShapeDrawer.setShape$default(shapeDrawer, obtainFromInts, null, 1, 1, 0, -(float) this.rotation, 18);
            shapeDrawer = (ShapeDrawer) this.glShape.getValue();
            DefaultProgram defaultProgramImpl2 = (DefaultProgramImpl) this.glProgramShapeDraw.getValue();
            shapeDrawer.enable(defaultProgramImpl2);
            defaultProgramImpl2.bindTexture(glTexture);
            shapeDrawer.draw();
            shapeDrawer.disable();
        }
        EglSurface surface = this.eglSurface;
        long timestamp = this.presentationTime;
        // The presentation time must be set before eglSwapBuffers, because the swap hands this
        // frame to the codec input surface with that time.
        EGLExt.eglPresentationTimeANDROID(surface.eglDisplay, surface.eglSurface, timestamp);
        surface.checkError("eglPresentationTimeANDROID");
        // This is incremented for every frame, including frames with an explicit time, so derived
        // times always follow the frame count.
        this.frameIndex++;
        surface = this.eglSurface;
        // Waits until rendering completes before the frame is submitted by the swap.
        GLES20.glFinish();
        EGL14.eglSwapBuffers(surface.eglDisplay, surface.eglSurface);
        surface.checkError("eglSwapBuffers");
    }

    @Override
    public void stop() {
        // End of stream is signalled for video only if the encoder has not already reached it;
        // failures are printed so shutdown goes on.
        NativeCodecEncoder nativeCodecEncoder = this.videoEncoder;
        if (!nativeCodecEncoder.endOfStream) {
            try {
                nativeCodecEncoder.codec.signalEndOfInputStream();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CompositionAudioEncoder compositionAudioEncoder = this.audioEncoder;
        if (compositionAudioEncoder != null) {
            // Marks audio input as closed under the same lock drawFrame uses. It then ends the
            // decode thread's input and, if encoding has not finished, the audio codec's input.
            Lock lock = compositionAudioEncoder.lock;
            lock.lock();
            try {
                compositionAudioEncoder.inputClosed = true;
            } finally {
                lock.unlock();
            }
            compositionAudioEncoder.decodeThread.ifInitialized(CompositionAudioEncoder$signalEndOfInputStream$2.INSTANCE);
            if (!compositionAudioEncoder.encodingFinished) {
                try {
                    compositionAudioEncoder.audioCodec.codec.signalEndOfInputStream();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Video stops before the audio encode thread is asked to stop. The muxer is finished only
        // after both, and the EGL surface is released last.
        this.videoEncoder.stop();
        compositionAudioEncoder = this.audioEncoder;
        // The encode thread is stopped only if it was ever created.
        if (compositionAudioEncoder != null && compositionAudioEncoder.encodeThread.isInitialized()) {
            compositionAudioEncoder.stopRequested = true;
            compositionAudioEncoder.encodeThread.ifInitialized(new CompositionAudioEncoder$stop$1(compositionAudioEncoder));
        }
        try {
            this.muxerWrapper.finish();
        } finally {
            this.eglSurface.release();
        }
    }

    @Override
    public long getFastTrimTime() {
        // This always throws the checked IllegalAccessException; sneakyThrow never returns, and
        // the throw keyword only satisfies the compiler.
        throw sneakyThrow(new IllegalAccessException("Video Composition do not support fast trim."));
    }

    @Override
    public void flush() {
        // Undoes prepare(): pending GL work finishes before the surface is detached and the
        // viewport disabled.
        EglSurface surface = this.eglSurface;
        GLES20.glFinish();
        surface.makeCurrent.disable();
        EGL14.eglSwapInterval(surface.eglDisplay, 0);
        getViewport().disable(true);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so it never fails and the checked exception
        // leaves the method undeclared.
        throw (T) thrown;
    }
}
