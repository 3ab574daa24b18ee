/*
 * Runs render commands on the handler's looper thread. Each RenderApi call packs its arguments
 * into a Message and posts it, and handleMessage later applies the matching step to the owning
 * RenderThread's fields. Long values travel in arg1 and arg2, and calls with several arguments
 * travel in RecordRequest or PhotoRequest. Many steps only set fields or flags that the frame step
 * reads later, so photos, recording, face detection and frame analysis take effect on the next
 * rendered frame. The frame step draws through three framebuffers, presents the result, and then
 * feeds the recording, photo and analysis consumers.
 */
package app.camera.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import com.fenriro.android.sdk.camera.Camera2;
import com.fenriro.android.sdk.camera.CaptureMicParams;
import com.fenriro.android.sdk.camera.RenderThread;
import com.fenriro.sdk.core.lut.LutUtils;
import com.fenriro.sdk.core.params.CameraOrientation;
import com.fenriro.sdk.core.params.FullImageDataParams;
import com.fenriro.sdk.core.params.PixelFormatType;
import com.fenriro.sdk.core.pip.params.PiPParamsComposition;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.audio.encode.AudioSource2;
import app.ui.overlay.EmptyHolder;
import app.gl.FrameRenderer;
import app.gl.Framebuffer;
import app.gl.GlUtils;
import app.gl.Viewport;
import app.gfx.blur.TextureLutRenderer;
import app.pip.PipSourceParams;
import t.j.b.d.worker.WeakHandler;

public class RenderHandler extends WeakHandler<RenderThread> implements RenderApi {

	/**
	 * These are the what codes that handleMessage switches on; a code with no case there, such as
	 * 7, throws RuntimeException.
	 */
	private static final int MSG_QUIT = 0;
	private static final int MSG_SURFACE_CREATED = 1;
	private static final int MSG_SURFACE_CHANGED = 2;
	private static final int MSG_SURFACE_DESTROYED = 3;
	private static final int MSG_FRAME_AVAILABLE = 4;
	private static final int MSG_TAKE_PHOTO = 5;
	private static final int MSG_PROCESS_PHOTO = 6;

	private static final int MSG_START_ENCODER = 8;
	private static final int MSG_RELEASE = 9;
	private static final int MSG_STOP_ENCODER = 10;
	private static final int MSG_RELEASE_FRAME = 11;
	private static final int MSG_PAUSE = 12;
	private static final int MSG_RESUME = 13;
	private static final int MSG_CAPTURE_IMAGE = 14;

	private static final int MSG_SET_COLOR_EFFECT = 15;
	private static final int MSG_SET_FACE_DETECTION = 16;
	private static final int MSG_RECORD_SESSION_READY = 17;
	private static final int MSG_SET_FRAME_ANALYSIS = 18;
	private static final int MSG_ADD_EFFECT = 19;
	private static final int MSG_RESET_EFFECT = 20;
	private static final int MSG_ADD_TRACK = 21;
	private static final int MSG_SEEK = 22;
	private static final int MSG_SET_PIP = 23;
	private static final int MSG_SET_INTENSITY = 24;
	private static final int MSG_SET_VOLUME = 25;

	/**
	 * Bundles the four startRecording arguments into one immutable object so they fit into a
	 * single Message.obj.
	 */
	public static class RecordRequest{
		public final String path;
		public final CaptureMicParams micParams;
		public final float speed;
		public final boolean useHevc;

		public RecordRequest(String path, CaptureMicParams micParams, float speed, boolean useHevc){
			this.path = path;
			this.micParams = micParams;
			this.speed = speed;
			this.useHevc = useHevc;
		}
	}

	/**
	 * Carries processPhoto's three arguments through Message.obj; handleMessage rejects any null
	 * field with a NullPointerException.
	 */
	public static class PhotoRequest{
		public FullImageDataParams params;
		public PixelFormatType format;
		public EmptyHolder callback;
		public PhotoRequest(FullImageDataParams p, PixelFormatType f, EmptyHolder c){
			params = p;
			format = f;
			callback = c;
		}
	}

	public RenderHandler(RenderThread rt) {
		super(rt);
	}

	@Override
	public void seek(long mcs) {
		// A Message has only two int arguments, so the 64-bit value is split: unpackHigh fills
		// arg1, the low 32 bits go in arg2, and MSG_SEEK rejoins them with packLongs.
		sendMessage(obtainMessage(MSG_SEEK, unpackHigh(mcs), (int)mcs));
	}

	@Override
	public void setColorEffectPath(String path) {
		sendMessage(obtainMessage(MSG_SET_COLOR_EFFECT, path));
	}

	@Override
	public void reset() {
		sendMessage(obtainMessage(MSG_RESET_EFFECT));
	}

	@Override
	public void setIntensity(float intensity) {
		// The float is boxed into obj and unboxed again by the (float) cast in MSG_SET_INTENSITY.
		sendMessage(obtainMessage(MSG_SET_INTENSITY, intensity));
	}

	@Override
	public void startRecording(String filename, CaptureMicParams micParams, float speed, boolean useHevcIfPossible) {
		sendMessage(obtainMessage(RenderHandler.MSG_START_ENCODER,
				new RecordRequest(filename, micParams, speed, useHevcIfPossible)));
	}

	@Override
	public void takePhoto() {
		sendMessage(obtainMessage(MSG_TAKE_PHOTO));
	}

	@Override
	public void stopRecording(File saveFolder, long durationMs, Throwable th) {
		sendMessage(obtainMessage(MSG_STOP_ENCODER, saveFolder));
	}

	@Override
	public void setVolume(float value) {
		sendMessage(obtainMessage(MSG_SET_VOLUME, value));
	}

	@Override
	public void onSurfaceDestroyed() {
		sendMessage(obtainMessage(MSG_SURFACE_DESTROYED));
	}

	@Override
	public void release2() {
		// Posted at the front of the queue so that release runs before any frame or command
		// messages that are already waiting.
		sendMessageAtFrontOfQueue(obtainMessage(MSG_RELEASE));
	}

	@Override
	public void quit() {
		sendMessage(obtainMessage(MSG_QUIT));
	}

	@Override
	public void processPhoto(FullImageDataParams params, PixelFormatType fmt, EmptyHolder callback) {
		sendMessage(obtainMessage(MSG_CAPTURE_IMAGE, new PhotoRequest(params, fmt, callback)));
	}

	@Override
	public void releaseFrame(Framebuffer fb) {
		sendMessage(obtainMessage(MSG_RELEASE_FRAME, fb));
	}

	@Override
	public void setPiP(PiPParamsComposition piPParamsComposition) {
		sendMessage(obtainMessage(MSG_SET_PIP, piPParamsComposition));
	}

	@Override
	public void addTrack(PipSourceParams piPParams) {
		sendMessage(obtainMessage(MSG_ADD_TRACK, piPParams));
	}

	@Override
	public void renderFrame(long durationUs) {
		// The timestamp is split the same way as in seek and rejoined in MSG_FRAME_AVAILABLE,
		// where it is handed to the renderers.
		sendMessage(obtainMessage(MSG_FRAME_AVAILABLE, unpackHigh(durationUs), (int)durationUs));
	}

	@Override
	public void resize(int surfaceWidth, int surfaceHeight) {
		// MSG_SURFACE_CHANGED uses this surface size only to place the picture.
		sendMessage(obtainMessage(MSG_SURFACE_CHANGED, surfaceWidth, surfaceHeight));
	}

	@Override
	public void handleMessage(Message inputMessage) {
		// When getOwner returns null, the message is logged and dropped, so commands posted after
		// the owner is gone have no effect.
		RenderThread rt = getOwner();
		if (rt == null) {
			Log.w("RenderHandler", "No render thread");
			return;
		}
		switch (inputMessage.what) {
		case MSG_SURFACE_CREATED: {
			Log.d("RenderThread","surfaceCreated");
			Surface surface = rt.d;
			Log.d("EglCore","createWindowSurfaceBase, prepareGl = " + surface);
			// The window renderer m must be current before any GL call that follows. The
			// SurfaceTexture is then built on a new external texture, given W's size, and set to
			// deliver its frame-available callbacks through b_3's looper.
			rt.m = new FrameRenderer(rt.l, surface, false);
			rt.m.makeCurrent();
			GLES20.glDisable(GLES20.GL_CULL_FACE);
			GLES20.glDepthFunc(GLES20.GL_LEQUAL);
			GlUtils.checkGlError("prepareGl");
			rt.V.surfaceCreated(0, 0);

			rt.d0 = GlUtils.createExternalTexture();
			rt.c0 = new SurfaceTexture(rt.d0);

			rt.c0.setDefaultBufferSize(rt.W.getWidth(), rt.W.getHeight());
			rt.c0.setOnFrameAvailableListener(FrameAvailableListener.INSTANCE, rt.b_3);
			rt.n = new FrameRenderer(rt.l, rt.c0);
		}
			break;
		case MSG_SURFACE_CHANGED: {
			int width = inputMessage.arg1;
			int height = inputMessage.arg2;

			// V is sized from W, not from the surface; the surface size from arg1 and arg2 is used
			// only to centre W inside it through h.
			rt.V.surfaceChanged(rt.W.getWidth(), rt.W.getHeight());

			Viewport.centerInViewport(rt.h, width, height, rt.W.getWidth(), rt.W.getHeight());
		}
			break;
		case MSG_SURFACE_DESTROYED: {
			Log.d("RenderThread","surfaceDestroyed");
			rt.i.stop();
			rt.V.surfaceDestroyed();
		}
			break;
		case MSG_FRAME_AVAILABLE: {
			// Here the two message arguments are rejoined into one timestamp. Nothing is drawn
			// while z is false, and MSG_PAUSE and MSG_RESUME toggle it.
			long timestampNanos = packLongs(inputMessage.arg1, inputMessage.arg2);
			Trace.beginSection("RenderThreadIteration");
			try {
				if (rt.z) {
					// Whole seconds of elapsed realtime modulo 60, in the range 0 to 59; for
					// example, 125.4 s gives 5. A change from B marks a new second, so C is sent
					// as arg1 of what 6 and then reset.
					int frameSecond =
							(int) ((SystemClock.elapsedRealtimeNanos() / TimeUnit.SECONDS.toNanos(1)) % 60);
					if (frameSecond != rt.B) {
						// Report the number of frames rendered during the last second.
						Handler handler = rt.q;
						handler.sendMessage(handler.obtainMessage(6, rt.C, 0));
						rt.B = frameSecond;
						rt.C = 0;
					}
					rt.C++;

					rt.m.makeCurrent();

					// If draw returns -1, the frame rendering is skipped.
					GlUtils.bindFramebufferViewport(rt.W, rt.x);
					// The passes run in order: V draws into x, f0 draws x's texture into y, and i
					// renders into w. Only w's texture is blitted to the window, and a -1 from V
					// also skips the swap and every consumer below.
					final long surfaceTextureTimestamp = rt.V.draw();
					if (surfaceTextureTimestamp != -1L) {
						GlUtils.bindFramebufferViewport(rt.W, rt.y);
						rt.f0.draw(true, rt.x.textureId);

						GlUtils.bindFramebufferViewport(rt.W, rt.w);
						rt.i.render(timestampNanos);

						// Draw the transformed framebuffer to the preview view with a blit.
						GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
						rt.h.apply();
						GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
						GLES20.glDisable(GLES20.GL_DEPTH_TEST);
						rt.e0.blit(false, rt.w.textureId, rt.e0.matrix, rt.e0.matrix);

						rt.m.swapBuffers();

						// Record the transformed frame.
						if (rt.r != null)
							rt.O(rt.r, surfaceTextureTimestamp);

						// v, set by MSG_PROCESS_PHOTO, calls P on every frame. G is one-shot:
						// takePhoto sets it, N runs once, and the flag is cleared.
						if (rt.v)
							rt.P();

						if (rt.G) {
							rt.N();
							rt.G = false;
						}

						if (rt.a0)
							rt.Q(timestampNanos);

						// Frame analysis needs both a consumer in Y and the b0 flag from
						// MSG_SET_FRAME_ANALYSIS; new direct buffers are allocated on each
						// analysed frame.
						if (rt.Y != null && rt.b0) {
							int width = rt.W.getWidth();
							int height = rt.W.getHeight();
							ByteBuffer b = rt.V.readPixels(width, height);
							if (b != null) {
								// Convert RGBA to YUV 4:2:0 planes.
								ByteBuffer y = ByteBuffer.allocateDirect(width * height);
								// Each chroma plane is a quarter of the luma plane. For example,
								// 1280x720 gives 921600 bytes of Y and 230400 bytes each of U and
								// V, and the RGBA rows are width*4 bytes.
								ByteBuffer u = ByteBuffer.allocateDirect(width * height / 4);
								ByteBuffer v = ByteBuffer.allocateDirect(width * height / 4);
								Camera2.setCameraRGBATo420(width, width * 4, height, b, y, u, v);

								// Rotate to portrait.
								ByteBuffer y_res = ByteBuffer.allocateDirect(width * height);
								ByteBuffer u_res = ByteBuffer.allocateDirect(width * height / 4);
								ByteBuffer v_res = ByteBuffer.allocateDirect(width * height / 4);
								Camera2.rotate420(width, height, y, u, v, y_res, u_res, v_res);

								// Rotation keeps the byte counts but swaps the sides: a 1280x720
								// frame becomes 720 pixels per luma row and 360 per chroma row,
								// which is why height and height/2 are passed here.
								rt.Y.a(y_res, height, u_res, height / 2, v_res, height / 2, height, width, null);
							}
						}
					}
				}
			} finally {
				// Closing the trace in finally keeps the section balanced even when a pass throws.
				Trace.endSection();
			}
		}
			break;
		case MSG_START_ENCODER: {
			RecordRequest request = (RecordRequest) inputMessage.obj;
			String filename = request.path;
			CaptureMicParams recordAudio = request.micParams;
			float speed = request.speed;
			boolean useHevcIfPossible = request.useHevc;

			if (rt.s == RenderThread.RecordStatus.NO_RECORDING) {
				// Recording starts only from NO_RECORDING, and the status moves to RECORD_PENDING
				// at once, so repeated start requests do nothing until the status is NO_RECORDING
				// again.
				rt.s = RenderThread.RecordStatus.RECORD_PENDING;

				try {
					Log.d("RenderThread", "startEncoder, filename = " + filename +
							", recordAudio = " + recordAudio + ", speed = " + speed +
							", useHevcIfPossible = " + useHevcIfPossible);
					// E is the reciprocal of speed, so speed 2.0 gives 0.5. F holds the start time
					// in System.nanoTime units.
					rt.E = 1.0 / speed;
					rt.F = System.nanoTime();
					List<AudioSource2> audioList = new ArrayList<>();
					// A null micParams throws here and, like any other failure while building the
					// session, is caught and sent to f_3 as what 12. The microphone source is
					// added only when its a field is true.
					if(recordAudio.a)
						audioList.add(new AudioSource2.MicSource(recordAudio.b));

					// The session goes to g as what 1; rt.r is set only when
					// MSG_RECORD_SESSION_READY arrives, and from then on each rendered frame is
					// passed to O.
					RecordSession rs = new RecordSession(filename, speed, (RenderHandler) rt.b_3, rt.q,
							rt.W, rt.i.getFrameInfos(), audioList, useHevcIfPossible);
					rt.g.sendMessage(rt.g.obtainMessage(1, rs));
				} catch (Exception ioe) {
					rt.f_3.sendMessage(rt.f_3.obtainMessage(12, ioe));
				}
				// This message is sent whether or not the session could be built.
				rt.o.sendMessage(rt.o.obtainMessage(14, 1, 0));
			}
		}
			break;
		case MSG_STOP_ENCODER:
			// Releasing the encoder surface and clearing r stops O from being called on later
			// frames; i is stopped as well.
			if(rt.r != null && rt.r.encoderSurface != null) {
				rt.r.encoderSurface.release();
				rt.r.encoderSurface = null;
			}
			rt.r = null;
			rt.i.stop();
			break;

		case MSG_TAKE_PHOTO:
			// This case only sets the flag; N takes the photo on the next frame whose draw does
			// not return -1.
			rt.G = true;
			break;
		case MSG_CAPTURE_IMAGE:
			PhotoRequest request = (PhotoRequest) inputMessage.obj;
			FullImageDataParams params = request.params;
			PixelFormatType format = request.format;
			EmptyHolder callback2 = request.callback;

			long startTime = System.currentTimeMillis();
			// A null field throws out of handleMessage before any capture happens.
			Objects.requireNonNull(params);
			Objects.requireNonNull(format);
			Objects.requireNonNull(callback2);
			ByteBuffer playerAndFilters = rt.V.captureImage(params, format, callback2);
			if (playerAndFilters != null) {
				int width;
				int height;
				// Quarter-turn orientations swap the sides, so a 4000x3000 params at DEG_90 gives
				// width 3000 and height 4000. These values go as arg1 and arg2 of every what 5
				// result in this case.
				if (params.getCameraOrientation() == CameraOrientation.DEG_90 || params.getCameraOrientation() == CameraOrientation.DEG_270) {
					width = params.getHeight();
					height = params.getWidth();
				} else {
					width = params.getWidth();
					height = params.getHeight();
				}

				// Without a colour effect path the captured buffer is sent unchanged. The same
				// unfiltered buffer is also the fallback when the LUT size is invalid or when
				// anything throws.
				if (rt.D == null) {
					Log.d("RenderThread", "Color effect path is not set for taken photo");
					Handler handler = rt.q;
					handler.sendMessage(handler.obtainMessage(5, width, height, playerAndFilters));
				} else {
					try {
						// decodeFile returns null for a file it cannot decode, and the resulting
						// NullPointerException lands in the catch below.
						Bitmap lut = BitmapFactory.decodeFile(rt.D);
						int lutDimension = LutUtils.a(lut.getWidth(), lut.getHeight());
						if (lutDimension == 0) {
							Log.e("RenderThread", "Invalid color effect size, path = " + rt.D);
							Handler handler = rt.q;
							handler.sendMessage(handler.obtainMessage(5, width, height, playerAndFilters));
						} else {
							// The output matches the input's capacity. The LUT buffer holds 4
							// bytes per pixel, so a 512x512 LUT image needs 1048576 bytes.
							ByteBuffer imageProcessed = ByteBuffer.allocateDirect(playerAndFilters.capacity());

							// Fill LUT buffer.
							ByteBuffer lutBuf = ByteBuffer.allocateDirect(lut.getWidth() * lut.getHeight() * 4);
							lut.copyPixelsToBuffer(lutBuf);
							// copyPixelsToBuffer advances the position, so the buffer is rewound
							// before processLut reads it.
							lutBuf.rewind();

							long startProcessingTime = System.currentTimeMillis();
							RenderThread.processLut(
									lut.getWidth(),
									lut.getHeight(),
									width,
									height,
									lutDimension,
									lutBuf,
									playerAndFilters,
									imageProcessed);

							Log.d("RenderThread", "Time to process color effect = " +
									(System.currentTimeMillis() - startProcessingTime) + "ms" +
									", path = " + rt.D);

							// Rewound so that the receiver reads from the first byte.
							imageProcessed.rewind();
							Handler handler = rt.q;
							handler.sendMessage(handler.obtainMessage(5, width, height, imageProcessed));

							Log.d("RenderThread", "Total time to process color effect = " +
									(System.currentTimeMillis() - startTime) + "ms" +
									", path = " + rt.D);
						}
					} catch (Throwable t) {
						Log.e("RenderThread", "Cannot apply color effect = " + rt.D);
						rt.q.sendMessage(rt.q.obtainMessage(5, width, height, playerAndFilters));
					}
				}
			}
			break;

		case MSG_PROCESS_PHOTO: {
			String photoPath = (String) inputMessage.obj;
			rt.v = true;

			if (rt.t_3 == null) {
				// The photo thread is launched only while t_3 is null. Later requests reuse it but
				// still put a fresh 720x1280 framebuffer in u.
				rt.t_3 = (PhotoHandler) new PhotoThread(rt.l, (RenderApi) rt.b_3, rt.q, photoPath).launch();
			}
			rt.u = Framebuffer.create(720, 1280, false);
		}
			break;

		case MSG_ADD_EFFECT:
			rt.V.loadEffectWithListener((String)inputMessage.obj, null);
			break;

		case MSG_RESET_EFFECT:
			// reset() arrives here and calls only V.attach.
			rt.V.attach();
			break;

		case MSG_PAUSE:
			rt.z = false;
			break;

		case MSG_RESUME:
			rt.z = true;
			break;

		case MSG_RELEASE:
			rt.S();
			break;

		case MSG_RELEASE_FRAME:
			Framebuffer obj = (Framebuffer) inputMessage.obj;
			obj.release();
			break;

		case MSG_QUIT:
			rt.K();
			break;

		case MSG_SET_PIP:
			PiPParamsComposition composition = (PiPParamsComposition) inputMessage.obj;
			// The composition is stored and the layout updated in the same step, so the next
			// i.render uses both.
			rt.i.composition = composition;
			rt.i.updateLayout(composition);
			break;

		case MSG_ADD_TRACK:
			PipSourceParams piPParams = (PipSourceParams) inputMessage.obj;
			// The track is ignored when j_2 is null or the uri is the Uri.EMPTY instance itself;
			// otherwise j_2 receives a one-element list.
			if (rt.j_2 != null && piPParams.uri != Uri.EMPTY) {
				rt.j_2.setItems(Collections.singletonList(piPParams));
			}
			break;

		case MSG_SET_VOLUME:
			float volume = (float) inputMessage.obj;
			if (rt.j_2 != null) {
				rt.j_2.setVolume(volume);
			}
			break;

		case MSG_SEEK:
			long mcs2 = packLongs(inputMessage.arg1, inputMessage.arg2);
			// Every source seeks to the same position, which is rejoined from arg1 and arg2.
			for (PipRenderer.PipSource _source : rt.i.sources) {
				_source.source.seekTo(mcs2);
			}
			break;

		case MSG_SET_INTENSITY:
			float intensity = (float) inputMessage.obj;
			// The intensity is ignored when f0 is null.
			if (rt.f0 != null) {
				rt.f0.intensity = intensity;
			}
			break;

		case MSG_SET_COLOR_EFFECT:
			String lutPath = (String) inputMessage.obj;
			// D is stored even when f0 is null, and the photo step reads it. On f0, lut is set to
			// null for a null path, a file that cannot be decoded, or a zero dimension.
			rt.D = lutPath;
			TextureLutRenderer r = rt.f0;
			if (r != null) {
				TextureLutRenderer.TextureInfo lutData = null;
				if (lutPath != null) {
					Bitmap lut = BitmapFactory.decodeFile(lutPath);
					if (lut != null) {
						int lutDimension = LutUtils.a(lut.getWidth(), lut.getHeight());
						if (lutDimension != 0) {
							int lutTex = LutUtils.loadLUTTexture(LutUtils.b(lut), lut.getWidth(),
									lut.getHeight());
							// For a LUT dimension n the values are (n-1)/n and 0.5/n; for example,
							// 64 gives 0.984375 and 0.0078125.
							lutData = new TextureLutRenderer.TextureInfo(lutTex, (lutDimension - 1.0f) / lutDimension,
									0.5f / lutDimension);
						}
					}
				}
				r.lut = lutData;
			}
			break;

		case MSG_SET_FACE_DETECTION:
			rt.a0 = (boolean)inputMessage.obj;
			break;

		case MSG_RECORD_SESSION_READY:
			rt.r = (RecordSession)inputMessage.obj;
			// Once r is set, every source is told that recording has started, and e, if present,
			// gets onRecordingStateChanged(true).
			for (PipRenderer.PipSource _source : rt.i.sources) {
				_source.source.onRecordStart();
			}
			if (rt.e != null)
				rt.e.onRecordingStateChanged(true);
			break;

		case MSG_SET_FRAME_ANALYSIS:
			rt.b0 = (boolean)inputMessage.obj;
			break;

		default:
			// Any what without a case throws on the render thread.
			throw new RuntimeException("unknown message " + inputMessage.what);
		}
	}
}
