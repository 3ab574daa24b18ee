/*
 * Wraps a caller-supplied Surface and its SurfaceTexture as an image input device backed by the
 * native context in handle. Each new frame on the texture fires the listener installed by
 * setInputSurface, which calls surfaceUpdated on the input handler's thread. Native code in turn
 * calls onFrame, which reposts to the main looper and hands the frame size to any registered
 * FrameCallback. Preview targets and views come from native code, and a null result becomes a
 * BroadcastException. invalidate clears the valid flag and the callback under two separate locks,
 * so frame tasks still queued afterwards deliver nothing.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class SurfaceSource extends ImageDevice {
	// Shared by all instances and incremented atomically, so each SurfaceSource built in the
	// process gets a distinct device id.
	private static final AtomicInteger userDeviceIndex = new AtomicInteger(0);

	private SurfaceTexture inputSurfaceTexture;
	private Surface inputSurface;
	// Guarded by validLock; set true at construction and cleared only by invalidate.
	private boolean valid;
	// Guarded by frameCallbackLock, both where it is assigned and where the task posted by onFrame
	// reads it.
	private FrameCallback frameCallback;

	private final Descriptor descriptor;
	private final Object validLock = new Object();
	private final Object frameCallbackLock = new Object();
	private final Handler inputSurfaceHandler;
	private final Handler mainHandler;
	private final String tag;

	public long handle;
	public Context context;
	// Read and written under the instance monitor by rotateOnConfigurationChanges and
	// willRotateOnConfigurationChanges.
	public boolean shouldRotateOnConfigurationChanges;

	public SurfaceSource(Context context, Surface inputSurface, SurfaceTexture inputSurfaceTexture, Handler inputSurfaceHandler, String tag, long handle) {
		this.handle = handle;
		this.context = context;
		this.tag = tag;
		this.valid = true;
		this.shouldRotateOnConfigurationChanges = false;
		// Built once here, so the device id stays fixed for the object's lifetime.
		this.descriptor = generateDescriptor();

		// Frame callbacks are delivered on the main looper, whatever thread native code calls
		// onFrame from.
		mainHandler = new Handler(context.getMainLooper());
		this.inputSurfaceHandler = inputSurfaceHandler;
		// Must come after inputSurfaceHandler is assigned, because the frame listener is
		// registered on that handler.
		setInputSurface(inputSurface, inputSurfaceTexture);
	}

	// Surface source device ids are numbered from 999 upwards
	private Descriptor generateDescriptor() {
		Descriptor.StreamType[] staticCaptureType = { Descriptor.StreamType.IMAGE };
		Descriptor descriptor = new Descriptor();
		// The first source gets 999, the next 1000, and so on; the same number forms both deviceId
		// and urn, for example "999" and "surface:999".
		int randomNumber = userDeviceIndex.getAndIncrement() + 999;
		descriptor.deviceId = Integer.toString(randomNumber);
		descriptor.urn = "surface:" + randomNumber;
		descriptor.streams = staticCaptureType;
		descriptor.position = Descriptor.Position.UNKNOWN;
		descriptor.friendlyName = "Surface Source";
		descriptor.type = Descriptor.DeviceType.USER_IMAGE;
		return descriptor;
	}

	private native ImagePreviewSurfaceTarget getPreviewSurfaceTarget(long ctx, Context context, int aspectMode);
	private native ImagePreviewSurfaceView getPreviewSurfaceView(long ctx, Context context, int aspectMode);
	private native ImagePreviewView getPreviewTextureView(long ctx, Context context, int maxWidth, int maxHeight, int aspectMode);

	private native void surfaceUpdated(long ctx);
	private native void setBufferSize(long ctx, int width, int height);
	private native void setFrameCallbackActiveHint(long ctx, boolean hint);
	private native void setHandsetRotation(long ctx, float rotation);

	@Override
	public Descriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public long getHandle() {
		return handle;
	}

	public Surface getInputSurface() {
		return inputSurface;
	}

	@Override
	public ImagePreviewSurfaceTarget getPreviewSurfaceTarget(BroadcastConfiguration.AspectMode mode) {
		// Off the main thread only a warning is logged; the call still goes ahead.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			Logging.w("Calling getPreviewSurfaceView off the main thread.");
		}

		// A null from native code is reported as a BroadcastException instead of being returned.
		ImagePreviewSurfaceTarget previewSurfaceTarget = getPreviewSurfaceTarget(handle, context, mode.value);
		if (previewSurfaceTarget == null) {
		    throw new BroadcastException("SurfaceSource", ErrorType.ERROR, 0, "Failed to get preview view", false);
		}

		return previewSurfaceTarget;
	}

	@Override
	public ImagePreviewSurfaceView getPreviewSurfaceView(BroadcastConfiguration.AspectMode mode) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			Logging.w("Calling getPreviewSurfaceView off the main thread.");
		}

		ImagePreviewSurfaceView previewSurfaceView = getPreviewSurfaceView(handle, context, mode.value);
		if (previewSurfaceView == null) {
		    throw new BroadcastException("SurfaceSource", ErrorType.ERROR, 0, "Failed to get preview view", false);
		}

		return previewSurfaceView;
	}

	@Override
	public ImagePreviewView getPreviewTextureView(BroadcastConfiguration.AspectMode mode) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			Logging.w("Calling getPreviewTextureView off the main thread.");
		}

		// Each dimension is capped at 2048 pixels: a 1440 by 3200 display passes 1440 and 2048.
		DisplayMetrics dimensions = context.getResources().getDisplayMetrics();
		ImagePreviewView previewTextureView = getPreviewTextureView(
				handle,
				context,
				Math.min(dimensions.widthPixels, 2048),
				Math.min(dimensions.heightPixels, 2048),
				mode.value);
		if (previewTextureView == null) {
		    throw new BroadcastException("SurfaceSource", ErrorType.ERROR, 0, "Failed to get preview view", false);
		}

		return previewTextureView;
	}

	@Override
	public String getTag() {
		return tag;
	}

	@Override
	public void invalidate() {
		// The flag and the callback use separate locks, so a caller of isValid never waits on
		// frame delivery.
		synchronized (validLock) {
			valid = false;
		}

		synchronized (frameCallbackLock) {
			// With the callback cleared, any onFrame task still queued on the main looper skips
			// delivery.
			frameCallback = null;
		}
	}

	@Override
	public boolean isValid() {
		synchronized (validLock) {
			return valid;
		}
	}

	@Override
	public int open() {
		// No device needs opening because the surface is supplied at construction; 0 is returned.
		return 0;
	}

	@Override
	public synchronized void rotateOnConfigurationChanges(boolean value) {
		shouldRotateOnConfigurationChanges = value;
	}

	// The thread-check callback is accepted and ignored.
	@Override
	public void setCheckThread(TypedLambda<Boolean> callback) {
	}

	public void setInputSurface(Surface inputSurface, SurfaceTexture inputSurfaceTexture) {
		this.inputSurface = inputSurface;

		// The listener is swapped only when the texture changes; passing a new Surface with the
		// same texture just replaces inputSurface.
		if (this.inputSurfaceTexture != inputSurfaceTexture) {
			if (this.inputSurfaceTexture != null) {
				// Detaches the old texture so it no longer triggers surfaceUpdated.
				this.inputSurfaceTexture.setOnFrameAvailableListener(null);
			}

			this.inputSurfaceTexture = inputSurfaceTexture;

			if (inputSurfaceTexture != null) {
				// The listener runs on inputSurfaceHandler's thread.
				inputSurfaceTexture.setOnFrameAvailableListener(surfaceTexture -> {
					// Compares against the texture captured when the listener was installed, so
					// only frames from that texture reach native code.
					if (inputSurfaceTexture == surfaceTexture) {
						surfaceUpdated(getHandle());
					}
				}, inputSurfaceHandler);
			}
		}
	}

	@Override
	public void setOnFrameCallback(FrameCallback frameCallback) {
		synchronized (frameCallbackLock) {
			this.frameCallback = frameCallback;
			// Tells native code whether anyone is listening, inside the same locked step as the
			// assignment, so the hint matches the stored callback.
			this.setFrameCallbackActiveHint(handle, frameCallback != null);
		}
	}

	@Override
	public synchronized void setRotation(float rotation) {
		setHandsetRotation(getHandle(), rotation);
	}

	public synchronized void setSize(int width, int height) {
		// Resizes the texture's buffers and then gives native code the same size; throws
		// NullPointerException if no texture is set.
		inputSurfaceTexture.setDefaultBufferSize(width, height);
		setBufferSize(getHandle(), width, height);
	}

	@Override
	public synchronized boolean willRotateOnConfigurationChanges() {
		return shouldRotateOnConfigurationChanges;
	}

	/**
	 * Callback from the native code
	 */
	@SuppressWarnings("unused")
	private void onFrame(float width, float height) {
		// The frame size is captured now, but the callback is looked up when the task runs, so a
		// callback replaced or cleared in between sees the change.
		mainHandler.post(() -> {
			synchronized (frameCallbackLock) {
				if (frameCallback != null) {
					frameCallback.onFrame(new ImageDeviceFrame(width, height));
				}
			}
		});
	}
}
