/*
 * Feeds a picture-in-picture layer from a media player: video frames are drawn into an external GL
 * texture through a SurfaceTexture, and decoded stereo 48 kHz audio is copied into timestamped
 * sample holders for a sink. Items given before the player exists wait in pendingInputs until
 * pause builds the player or prepare runs. A usable frame exists only after both a first frame and
 * a video size have arrived, because GlDrawBundle.createGlFrame needs both flags set by the two
 * listener classes.
 */
package app.audio.render;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.fenriro.sdk.core.domain.Rational;
import com.fenriro.sdk.core.pip.params.PiPParamsSourceType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.helpers.common.AppHelpers;
import app.media.audio.Releasable;
import app.media.audio.RecordingParams;
import app.media.audio.SimpleAudioSamplesHolder;
import app.gl.GlUtils;
import app.pip.PipDrawData;
import app.pip.PipSourceParams;
import app.pip.PlaybackController;
import app.audio.encode.AudioSource2;
import app.audio.encode.SourceDataSink;
import t.q.a.c.a2;
import t.q.a.c.f;
import t.q.a.c.f3.h0;
import t.q.a.c.k3.h;
import t.q.a.c.p3.a0_2;
import t.q.a.c.p3.r_2;
import t.q.a.c.p3.s0;
import t.q.a.c.q1;
import t.q.a.c.r1;
import t.q.a.c.r3.n;
import t.q.a.c.r3.p;
import t.q.a.c.t3.v_2;
import t.q.a.c.t3.x_2;

public class ExoPlayerPiPSource implements PlaybackController {

	/**
	 * Owns one external texture and the SurfaceTexture and Surface wrapping it; the listeners set
	 * frameReady and frameSize, and frame stays null until both are set.
	 */
	public static class GlDrawBundle implements Releasable {
		public boolean frameReady;
		public Size frameSize;
		public PipDrawData frame;
		public final float[] transformMatrix = new float[16];
		public final int textureId;
		public final SurfaceTexture surfaceTexture;
		public final Surface surface;

		/**
		 * The texture id comes first because the SurfaceTexture and then the Surface are built on
		 * top of it.
		 */
		private GlDrawBundle() {
			textureId = GlUtils.createExternalTexture();
			surfaceTexture = new SurfaceTexture(textureId);
			surface = new Surface(surfaceTexture);

			Matrix.setIdentityM(transformMatrix, 0);
			surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this));
			GlUtils.checkGlError("Create GLDrawBundle");
		}

		/**
		 * Called from both the frame-available and the video-size callbacks, so whichever of the
		 * two arrives second is the one that builds the frame.
		 */
		public final void createGlFrame() {
			if (frameReady && frameSize != null) {
				frame = new PipDrawData(
						textureId,
						true,
						true,
						transformMatrix,
						frameSize.getWidth(),
						frameSize.getHeight()
				);
			}
		}

		@Override
		public void release() {
			Log.d("ExoPlayerPiPSource", "Release");
			if (surface != null) {
				surface.release();
			}
			if (surfaceTexture != null) {
				surfaceTexture.release();
			}
			// GLES20 calls act on the calling thread's current GL context, so release must run
			// where that context is current.
			GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
		}

	}

	public final Context context;

	public ExoPlayerPiPSource(Context context) {
		this.context = context;
	}

	public SourceDataSink frameSink;
	public GlDrawBundle drawBundle;
	public q1 player;
	/**
	 * Its uuid tags every audio buffer sent to frameSink.
	 */
	public final AudioSource2 frameData = new AudioSource2.SilentSource();
	/**
	 * Start time handed in by prepare, advanced after each forwarded audio buffer so consecutive
	 * buffers get consecutive stamps.
	 */
	public long timestampUs;

	/**
	 * Set by the audio format callback; it gates both getSource and the forwarding of audio
	 * buffers.
	 */
	public boolean isStereo48kHz = false;

	@Override
	public PiPParamsSourceType getType() {
		return PiPParamsSourceType.EXTRA;
	}

	/**
	 * Starts as an empty list, not null, so the first pause or prepare with a player prepares an
	 * empty source list at volume 1; null afterwards means nothing is pending.
	 */
	public List<PipSourceParams> pendingInputs = Collections.emptyList();

	/**
	 * With a player the items are prepared at once; otherwise they replace any earlier pending
	 * list.
	 */
	@Override
	public void setItems(List<PipSourceParams> input) {
		Log.d("ExoPlayerPiPSource", "input = " + input);

		if (player != null) {
			prepareSources(input);
		} else {
			pendingInputs = input;
		}
	}

	/**
	 * Requires player to be non-null, since it is dereferenced without a check; each input's uri
	 * becomes one item of a single concatenated source.
	 */
	public final void prepareSources(List<PipSourceParams> input) {
		// User agent in the form "fenriro/<app version> (Linux;Android <release>) ExoPlayerLib/2.18.1"
		String versionName = "?";
		try {
			String packageName = context.getPackageName();
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		String userAgent = "fenriro" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.18.1";

		v_2 dataSourceFactory = new v_2(context, userAgent);
		h extractorsFactory = new h();
		r_2 progressiveExtractorFactory = new r_2(extractorsFactory);
		t.q.a.c.i3.r_2 drmSessionManagerProvider = new t.q.a.c.i3.r_2();
		x_2 loadErrorHandlingPolicy = new x_2();
		a0_2 concatenatingMediaSource = new a0_2(true);

		for (PipSourceParams sourceParams : input) {
			a2 item = a2.b(sourceParams.uri);
			Object tag = Objects.requireNonNull(item.b_3).g;
			t.q.a.c.i3.v_2 drmSessionManager = drmSessionManagerProvider.a(item);

			s0 mediaSource = new s0(
					item,
					dataSourceFactory,
					progressiveExtractorFactory,
					drmSessionManager,
					loadErrorHandlingPolicy,
					1048576,
					null
			);

			concatenatingMediaSource.E(mediaSource);
		}

		player.e(concatenatingMediaSource);

		// Only the first item's volume is used, clamped to 0..1: 1.5 gives 1, -0.2 gives 0, and an
		// empty list gives 1.
		float volume = input.size() == 0 ? 1f : Math.max(0f, Math.min(1f, input.get(0).playbackVolume));

		Log.d("ExoPlayerPiPSource", "Prepare player: volume = " + volume + ", inputs = " + input);
		setVolume(volume);
		player.b();
	}

	/**
	 * Returns null when the audio is not stereo 48 kHz.
	 */
	@Override
	public AudioSource2 getSource() {
		return isStereo48kHz ? frameData : null;
	}

	@Override
	public PipDrawData getFrameAt(long time) {
		return drawBundle != null ? drawBundle.frame : null;
	}

	/**
	 * Acts as setup: it creates or resets the draw bundle, builds the player once, then prepares
	 * any pending items.
	 */
	@Override
	public void pause() {
		Log.d("ExoPlayerPiPSource", "Init");

		if (drawBundle == null) {
			drawBundle = new GlDrawBundle();
		} else {
			Log.d("ExoPlayerPiPSource", "Reset");

			// Clearing the flag makes the next frame-available callback rebuild the frame.
			drawBundle.frameReady = false;
		}

		if (player == null) {
			AudioRenderer audioRenderer = new AudioRenderer(context, new h0.a() {
				public int encoding = 2;

				@Override
				public void b(int sampleRate, int encoding, int channelCount) {
					// Each format change re-evaluates whether audio is forwarded at all.
					isStereo48kHz = channelCount == 2 && sampleRate == 48000;
					this.encoding = encoding;
				}

				@Override
				public void a(ByteBuffer buffer) {
					if (frameSink != null && isStereo48kHz) {
						ByteBuffer result;
						// Rewinding lets the copy start at byte 0 whatever position the buffer was
						// left at.
						buffer.rewind();
						// When encoding is 2 the bytes are copied unchanged; otherwise each 16-bit
						// value is written twice, so a 1024-byte input yields 2048 bytes.
						if (encoding == 2) {
							result = ByteBuffer.allocateDirect(buffer.limit());
							result.put(buffer);
						} else {
							// Each 16-bit sample is written twice to fill both channels
							result = ByteBuffer.allocateDirect(buffer.limit() * 2);
							while (buffer.hasRemaining()) {
								short value = buffer.getShort();
								result.putShort(value);
								result.putShort(value);
							}
						}
						result.order(ByteOrder.nativeOrder()).rewind();
						// Rewinding the source again leaves it at position 0 for the caller after
						// it was read to its end.
						buffer.rewind();
						frameSink.submit(frameData.uuid, new SimpleAudioSamplesHolder(
								new Rational(
										timestampUs,
										AppHelpers.INSTANCE.secondsToNanos(1.0)
								), result));
						// The duration derives from the byte count of the output buffer, not the
						// input, so a doubled buffer advances the clock by its doubled length.
						long surfaceTimestamp = RecordingParams.audioDurationNanos(result.limit());
						timestampUs += surfaceTimestamp;
					}
				}
			});

			q1.b builder = new q1.b(
					context,
					new t.q.a.c.j(audioRenderer),
					new t.q.a.c.c(context)
			);

			p trackSelector = new p(context, new n.b());
			// The track selector may only be set before the builder has been built
			t.q.a.c.s3.n.f(!builder.t_3);
			builder.e = new f(trackSelector);

			player = builder.a();

			// drawBundle was assigned earlier in this method, so this check holds.
			GlDrawBundle localBundle = Objects.requireNonNull(drawBundle);

			Log.d("ExoPlayerPiPSource", "Setup player");

			Surface surface = localBundle.surface;

			((r1) player).G0(surface);
			((r1) player).P(new PlayerEventListener(localBundle));
		}

		// Setting the field to null after preparing keeps the same items from being prepared a
		// second time by prepare.
		List<PipSourceParams> pendingItems = pendingInputs;
		if (pendingItems != null) {
			prepareSources(pendingItems);
			pendingInputs = null;
		}
	}

	/**
	 * Stores the sink and start time even when there is no player yet, so audio forwarding can use
	 * them once pause builds the player.
	 */
	@Override
	public void prepare(SourceDataSink sink, long timeUs) {
		Log.d("ExoPlayerPiPSource", "play");

		frameSink = sink;
		timestampUs = timeUs;

		if (player != null) {
			List<PipSourceParams> pendingItems = pendingInputs;
			if (pendingItems != null) {
				prepareSources(pendingItems);
				pendingInputs = null;
			}
			player.q(true);
		}
	}

	@Override
	public void reset() {

	}

	@Override
	public void stop() {
		Log.d("ExoPlayerPiPSource", "Stop");
		if (player != null) {
			player.pause();
		}
	}

	@Override
	public void release3() {

	}

	/**
	 * Both fields are cleared so a later pause builds a fresh bundle and player.
	 */
	@Override
	public void release() {
		if (drawBundle != null) {
			drawBundle.release();
		}
		if (player != null) {
			player.release();
		}
		drawBundle = null;
		player = null;
	}

	/**
	 * The position wraps around the duration: 25000 with a duration of 10000 seeks to 5000; a
	 * duration of 0 makes the % operator throw ArithmeticException.
	 */
	@Override
	public void seekTo(long max) {
		if (player != null) {
			player.seekTo(max % player.getDuration());
		}
	}

	@Override
	public void setVolume(float volume) {
		Log.d("ExoPlayerPiPSource", "setVolume = " + volume);
		// Without a player the volume is dropped, not stored; prepareSources applies the item
		// volume again.
		if (player != null) {
			player.setVolume(volume);
		}
	}

	/**
	 * Returns true in every state, whether or not the player is running.
	 */
	@Override
	public boolean isPlaying() {
		return true;
	}
}
