/*
 * Carries camera events from any thread to the thread of this Handler's looper. A sender puts an
 * event code in what and its payload in obj, arg1 or arg2, and handleMessage unpacks it and calls
 * the matching CameraCallbacks method. The listener is held weakly, so once it is
 * garbage-collected every later message is silently dropped. Codes and payload types form an
 * unchecked contract between senders and handleMessage.
 */
package app.camera.control;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenriro.sdk.core.params.FullImageDataParams;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Dispatches posted messages to the CameraCallbacks listener on this handler's thread.
 */

public final class CameraHandler2 extends Handler implements MessageTarget {

    /**
     * Raw WeakReference, so every read needs a cast to CameraCallbacks; the handler does not keep
     * the listener alive.
     */
    public final WeakReference listener;
    /**
     * Event codes for msg.what; each must be distinct, and senders must use the same values.
     */
    private static final int MT_PATH = 1;
    private static final int MT_START = 2;
    private static final int MT_PREVIEW_STARTED = 3;
    private static final int MT_RECORDING_CHANGED = 4;
    private static final int MT_BUFFER = 5;
    private static final int MT_IMAGE_DATA = 6;
    private static final int MT_PROGRESS = 7;
    private static final int MT_IMAGE = 8;
    private static final int MT_TEXT = 10;
    private static final int MT_SIZE_CHANGED = 11;
    private static final int MT_ERROR = 12;
    private static final int MT_FINISHED = 13;


    public CameraHandler2(CameraCallbacks listener) {

        this.listener = new WeakReference<>(listener);
    }

    /**
     * Posts the flag as MT_PREVIEW_STARTED, so the listener's onPreviewStarted receives it later
     * on the handler's thread, not during this call.
     */
    public void someFlag(boolean flag) {
        Message msg = new Message();
        msg.obj = flag;
        msg.what = MT_PREVIEW_STARTED;

        this.sendMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        CameraCallbacks callbacks = (CameraCallbacks) listener.get();
        if (callbacks == null) return;

        // Run the corresponding method for the msg.what from the listener
        switch (msg.what) {
            case MT_PATH:

                callbacks.onPath((String) msg.obj);
                break;

            case MT_START:
                callbacks.onStart2();
                break;

            case MT_PREVIEW_STARTED:
                // Unboxes obj, so a message sent with a null or non-Boolean obj throws here.
                callbacks.onPreviewStarted((Boolean) msg.obj);
                break;
            case MT_RECORDING_CHANGED:
                callbacks.onRecordingChanged((Boolean) msg.obj);
                break;


            case MT_BUFFER:
                callbacks.onBuffer((ByteBuffer) msg.obj);
                break;

            case MT_IMAGE_DATA:
                callbacks.onImageData((FullImageDataParams) msg.obj);
                break;
            case MT_PROGRESS:
                callbacks.onProgress(msg.arg1);
                break;
            case MT_IMAGE:
                callbacks.onImage((Bitmap) msg.obj);
                break;

            case MT_TEXT:
                callbacks.onText((String) msg.obj);
                break;
            case MT_SIZE_CHANGED:
                callbacks.onSizeChanged(msg.arg1, msg.arg2);
                break;
            case MT_ERROR:
                callbacks.onError((Throwable) msg.obj);
                break;
            case MT_FINISHED:
                callbacks.onFinished();
                break;

            default:
                // Unknown codes are logged and ignored rather than thrown.
                Log.w("CameraHandler", "Unknown msg: " + msg.what);
        }
    }
}
