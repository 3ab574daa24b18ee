/*
 * Builds a PlayerPool directly over FenriroVideoPlayer, giving it a mask factory, a TimelineIndex
 * and an engine that records what it receives. setUp acquires a 1280x720 player on a daemon thread
 * and attaches a listener. The engine lays clips end to end by trimmed length and stores each
 * seek, so the player's reports can be checked with plain arithmetic. The player works on its
 * render thread, so each check polls with await while pumping the main looper.
 */
package com.fenriro.sdk.playback.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Size;
import android.view.SurfaceView;

import androidx.test.core.app.ApplicationProvider;

import app.editor.license.EditorLicense;
import app.effects.gl.EffectFrameRenderer;
import app.effects.gl.RendererFactory;
import app.effects.gl.StatusListener;
import app.gl.Viewport;
import app.playback.FrameSink;
import app.playback.PlaybackController;
import app.playback.RenderCommandQueue;
import app.playback.audio.EffectInfo2;
import app.player.PlayerEvent;
import app.player.PlayerPool;
import app.player.VideoPlayer;
import app.timeline.SpeedTimedEffect;
import app.ve.timeline.TimelineIndex;

import com.fenriro.sdk.core.Rotation;
import com.fenriro.sdk.core.params.ConsistencyMode;
import com.fenriro.sdk.core.domain.VideoSourceType;
import com.fenriro.sdk.playback.PlayerState;
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager;
import com.fenriro.sdk.ve.data.VideoDrawParams;
import com.fenriro.sdk.ve.data.VideoScaleType;
import com.fenriro.sdk.ve.domain.TimeBundle;
import com.fenriro.sdk.ve.domain.VideoRecordRange;
import com.fenriro.sdk.ve.media.DecodeParams;
import com.fenriro.sdk.x_license_utils.LicenseStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowSurfaceView;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import gl.render.NamedEffectSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.LongRange;

/**
 * The SDK's video player as PlayerPool hands it out (VePlaybackSdkKoinModule's VideoPlayer factory):
 * its render thread starts on the pool's acquire, and every call reaches the thread's handler as a
 * message. EGL/GLES run on Robolectric's shadows; the engine behind the player (PlaybackController)
 * and the mask renderer are recording doubles. The SDK's loadLibrary is a no-op in the instrumented
 * packages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.fenriro.sdk.playback.internal", "com.fenriro.sdk.ve.media"})
public class FenriroVideoPlayerTest {

    // Every list here is filled on the render thread and read on the test thread, hence
    // CopyOnWriteArrayList.
    final List<TimeBundle> seeks = new CopyOnWriteArrayList<>();
    final List<List<VideoRecordRange>> timelines = new CopyOnWriteArrayList<>();
    final List<List<LongRange>> items = new CopyOnWriteArrayList<>();
    final List<Viewport> layouts = new CopyOnWriteArrayList<>();

    final PlaybackController engine = new PlaybackController() {
        // Starts at clip 0, offset 0, then holds the last seek, which getTimeBundle hands back.
        TimeBundle time = new TimeBundle(0, 0);
        @Override public void prepare(RenderCommandQueue commandQueue, FrameSink frameSink) { }
        @Override public void pause() { }
        @Override public void stop() { }
        @Override public void setVolume(float volume) { }
        @Override public void setMuted(boolean muted) { }
        @Override public void setLooping(boolean looping) { }
        @Override public void setSurfaceSize(Size size) { }
        @Override public void setViewport(int width, int height) { }
        @Override public void setTimeBundle(TimeBundle timeBundle) { time = timeBundle; seeks.add(timeBundle); }
        @Override public TimeBundle getTimeBundle() { return time; }
        @Override public void setMusicEffects(List<? extends EffectInfo2> musicEffects) { }
        // Each span starts where the previous one ended: clips of 3000, 2000 and 4000 ms give
        // 0..3000, 3000..5000 and 5000..9000.
        @Override public List<LongRange> buildTimeline(List<VideoRecordRange> ranges, TimeBundle currentPosition) {
            timelines.add(ranges);
            List<LongRange> spans = new ArrayList<>();
            long start = 0;
            for (VideoRecordRange range : ranges) {
                spans.add(new LongRange(start, start + range.getTrimmedDurationMs()));
                start += range.getTrimmedDurationMs();
            }
            return spans;
        }
        @Override public void setAudioEffects(Iterable<SpeedTimedEffect> effects) { }
        @Override public boolean isPlaying() { return false; }
        @Override public void addListener(PlaybackController.PlaybackListener listener) { }
        // Runs the callback at once, so the player never waits for the engine to become ready.
        @Override public void runOnReady(Function0<Unit> callback) { callback.invoke(); }
    };

    final EffectFrameRenderer masks = new EffectFrameRenderer() {
        @Override public Size getFrameSize() { return new Size(720, 1280); }
        @Override public void setCallback(StatusListener statusListener) { }
        @Override public void uploadFrame(ByteBuffer frameBuffer, DecodeParams decodeParams) { }
        @Override public void setEffectLayer(NamedEffectSource effectLayer) { }
        @Override public void prepare() { }
        @Override public void setPassIndex(int passIndex) { }
        @Override public boolean isFinished(int inputTexture, DecodeParams decodeParams) { return true; }
        @Override public void render(int textureUnit, int backgroundColor, FloatBuffer fillMode, float strength, float effectPosition) { }
        @Override public void release() { }
    };

    final VideoPlayer.PlayerListener listener = new VideoPlayer.PlayerListener() {
        // Stores a copy of the four fields rather than the passed object, so later changes to that
        // object cannot alter the recorded layout.
        @Override public void onMetadata(Viewport viewport) {
            layouts.add(new Viewport(viewport.x, viewport.y, viewport.width, viewport.height));
        }
        @Override public void onFrame(Bitmap bitmap) { }
        @Override public void onStateChanged(PlayerState state) { }
        @Override public void onItems(List<LongRange> list) { items.add(list); }
        @Override public void onPositionChanged(int position) { }
        @Override public void onError(PlayerEvent event) { }
    };

    // Assigned on the starter thread inside setUp and read on the test thread, hence volatile.
    volatile VideoPlayer player;

    @Before
    public void setUp() {
        // EGL14's "no object" constants are set by its native class init, which Robolectric skips:
        // they get the platform's value, handle 0.
        EGL14.EGL_NO_DISPLAY = ReflectionHelpers.callConstructor(EGLDisplay.class, ClassParameter.from(long.class, 0L));
        EGL14.EGL_NO_CONTEXT = ReflectionHelpers.callConstructor(EGLContext.class, ClassParameter.from(long.class, 0L));
        EGL14.EGL_NO_SURFACE = ReflectionHelpers.callConstructor(EGLSurface.class, ClassParameter.from(long.class, 0L));
        // The player checks the licence's playback API when it is made.
        FenriroLicenseManager.license = new EditorLicense("client", false, null, false, 1, Collections.<Long>emptySet(), null,
                false, true, false, false, false, true, true, false, false, false, false, false);
        Context context = ApplicationProvider.getApplicationContext();
        RendererFactory maskFactory = new RendererFactory() {
            // Every renderer request returns the same masks, whatever size is asked for.
            @Override public EffectFrameRenderer createRenderer(int width, int height, ConsistencyMode mode) { return masks; }
            @Override public boolean isReady() { return true; }
        };
        // The pool calls this factory to make its player. The engine supplier always returns the
        // one recording engine, so the lists above see everything the player sends it.
        PlayerPool pool = new PlayerPool(() -> new FenriroVideoPlayer(maskFactory, new TimelineIndex(), () -> engine, context));
        // acquire waits for the render thread to be ready; a thread that fails to start would never be
        Thread starter = new Thread(() -> player = pool.acquire(new Size(1280, 720)));
        // join with a 20 s limit returns without throwing, and a daemon thread left blocked does
        // not hold the JVM open. A stuck acquire therefore ends in the assertNotNull below rather
        // than hanging the run.
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join(20_000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertNotNull("the render thread did not start", player);
        // Attached before any test body runs, so the listener receives reports from each test's
        // first call.
        player.setListener(listener);
    }

    @After
    public void tearDown() {
        // stops the render thread and waits for it
        if (player != null) player.setMuted(true);
        // Both licence and status are cleared, so each test starts with no status; the licence
        // test relies on that.
        FenriroLicenseManager.license = null;
        FenriroLicenseManager.INSTANCE.setLicenseStatus(null);
    }

    // A 10_000 ms source played from 0 to playToMs, so its trimmed length is playToMs, which the
    // engine's spans are built from.
    static VideoRecordRange range(long playToMs) {
        return new VideoRecordRange(new ParcelUuid(UUID.randomUUID()), 10_000L, 1f,
                Uri.parse("file:///clip.mp4"), "video/mp4", 0L, playToMs, Rotation.ROTATION_0,
                new VideoDrawParams(VideoScaleType.CenterCrop.instance, new RectF(0f, 0f, 1f, 1f)),
                VideoSourceType.GALLERY, null, false, Uri.EMPTY, 1f, true);
    }

    /** The licence answers on the main thread and the render thread works on its own: idle until done. */
    static void await(BooleanSupplier done) {
        // At most 500 rounds of 20 ms, about ten seconds. The loop stops as soon as the condition
        // holds, and the final assert reports a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void seekLandsInTheRangeThatHoldsThePosition() {
        // The status is set to VALID before the ranges are given, so the player takes them in; the
        // other tests leave it null.
        FenriroLicenseManager.INSTANCE.setLicenseStatus(LicenseStatus.VALID);
        player.setRecordRanges(List.of(range(3000), range(2000), range(4000)), -1);
        await(() -> items.size() == 1);
        assertEquals(3, timelines.get(0).size());
        // The third span runs from 3000 + 2000 = 5000 to 5000 + 4000 = 9000.
        assertEquals(new LongRange(5000, 9000), items.get(0).get(2));

        // each seek is awaited: a newer one drops a seek still queued
        player.setCurrentPosition(4000);
        await(() -> seeks.size() == 1);
        player.setCurrentPosition(3000);
        await(() -> seeks.size() == 2);
        player.setCurrentPosition(60_000);
        await(() -> seeks.size() == 3);
        // 4000 is 1000 into the second range; 3000 is the end of the first; past the end pins to the last
        assertEquals(new TimeBundle(1, 1000), seeks.get(0));
        assertEquals(new TimeBundle(0, 3000), seeks.get(1));
        assertEquals(new TimeBundle(2, 4000), seeks.get(2));
    }

    @Test
    public void withoutAValidLicenceTheRangesNeverReachThePlayer() {
        // the stand-in licence checker refuses every licence
        player.setRecordRanges(List.of(range(3000), range(2000)), -1);
        await(() -> ShadowLog.getLogsForTag("FenriroVideoPlayer").stream()
                .anyMatch(log -> log.msg.contains("revoked or expired")));
        // A seek still reaches the engine, but with no ranges taken in it lands at clip 0, offset
        // 0.
        player.setCurrentPosition(4000);
        await(() -> seeks.size() == 1);
        assertTrue(timelines.isEmpty());
        assertTrue(items.isEmpty());
        assertEquals(new TimeBundle(0, 0), seeks.get(0));
    }

    @Test
    public void surfaceLayoutFitsTheFrameInsideTheView() {
        // Robolectric's FakeSurfaceHolder lets the test fire surface callbacks by hand.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(new SurfaceView(ApplicationProvider.getApplicationContext()))
                .getFakeSurfaceHolder();
        player.attachSurface(holder);
        // attachSurface has to register a callback, or the change emitted below would reach no
        // one.
        assertFalse(holder.getCallbacks().isEmpty());
        // Reports a 1080x1920 surface; the player answers through onMetadata with the viewport it
        // computed.
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1920);
        await(() -> layouts.size() == 1);
        // 1280x720 scaled by 0.84375 into 1080x1920, centred: 1080x608 at y 656
        Viewport v = layouts.get(0);
        assertEquals(0, v.x);
        // The width fills the view exactly, since 1280 × 0.84375 = 1080. The height 608 is 720 ×
        // 0.84375 = 607.5 rounded, and 656 is (1920 − 608) / 2.
        assertEquals(656, v.y);
        assertEquals(1080, v.width);
        assertEquals(608, v.height);
    }
}
