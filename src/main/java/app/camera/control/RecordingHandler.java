/*
 * Moves recording events onto the thread of this Handler's looper. Senders put a code in what and
 * data in obj or arg1 and arg2, and handleMessage calls the matching RecordingCallbacks method.
 * Messages arriving after the listener has been garbage-collected are dropped.
 */
package app.camera.control;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Dispatches posted messages to the RecordingCallbacks listener on this handler's thread.
 */
public final class RecordingHandler extends Handler {
    /**
     * Codes for msg.what, numbered independently of CameraHandler2; senders must use these exact
     * values.
     */
    private static final int MT_START = 4;
    private static final int MT_STATE_CHANGED = 1;
    private static final int MT_PROGRESS_CHANGED = 6;
    private static final int MT_ERROR = 7;
    private static final int MT_ON_FILE_SAVED = 3;
    private static final int MT_RESULT = 2;
    private static final int MT_FRAME = 5;
    public final WeakReference listener;

    public RecordingHandler(RecordingCallbacks listener) {
        this.listener = new WeakReference(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        RecordingCallbacks callbacks =  (RecordingCallbacks) listener.get();
        if (callbacks == null) return;

        // Run the corresponding method for the msg.what from the listener
        switch (msg.what) {

            case MT_START:
                callbacks.onStarted();
                break;

            case MT_STATE_CHANGED:
                callbacks.onStateChanged(msg.arg1);
                break;
            case MT_RESULT:
                callbacks.onResult((RecordedVideoInfo) msg.obj);
                break;
            case MT_ON_FILE_SAVED:
                callbacks.onFileSaved((String) msg.obj);
                break;

            case MT_FRAME:
                // The frame buffer arrives in obj with width in arg1 and height in arg2.
                callbacks.onFrame((ByteBuffer) msg.obj, msg.arg1, msg.arg2);
                break;
            case MT_PROGRESS_CHANGED:
                callbacks.onProgressChanged(msg.arg1);
                break;
            case MT_ERROR:
                // The cast needs an Exception; any other Throwable in obj throws
                // ClassCastException here.
                callbacks.onError((Exception) msg.obj);
                break;



            default:
                // Unknown codes are logged and ignored.
                Log.w("RecordingHandler", "Unknown msg: " + msg.what);
        }
    }
}
