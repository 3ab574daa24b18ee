package com.amazonaws.ivs.player;

import android.net.Uri;
import android.os.Handler;

/**
 * An HLS media source.
 */
public class HlsSource implements Source {

    /** Used to post source load events to the listener. */
    private final Handler handler;

    /** The source load listener. */
    private final Listener listener;

    /** The native source pointer. */
    private long native_source;

    /**
     * Create a new source.
     * @param handler The handler on which to post source load events.
     * @param listener The source load listener.
     */
    public HlsSource(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Get the ID of the source.
     * @param ptr The native source pointer.
     * @return The ID of the source.
     */
    private native String getId(long ptr);

    /**
     * Get the manifest of the source.
     * @param ptr The native source pointer.
     * @return The manifest of the source.
     */
    private native String getManifest(long ptr);

    /**
     * Get the URI of the source.
     * @param ptr The native source pointer.
     * @return The manifest URI of the source.
     */
    private native String getUri(long ptr);

    /**
     * Release the native source.
     * @param ptr The native source pointer.
     */
    private native void release(long ptr);

    @Override
    public String getId() {
        // A native_source of 0 means no source or a released one. Getters then return empty values
        // instead of calling native code with 0.
        if (native_source != 0) {
            return getId(native_source);
        }
        return "";
    }

    /**
     * Get the manifest for the source.
     * @return The manifest for the source.
     */
    public String getManifest() {
        if (native_source != 0) {
            return getManifest(native_source);
        }
        return "";
    }

    @Override
    public Uri getUri() {
        if (native_source != 0) {
            return Uri.parse(getUri(native_source));
        }
        return Uri.EMPTY;
    }

    /**
     * Get the native pointer of the source.
     * @return The native pointer of the source.
     */
    public long handle() {
        return native_source;
    }

    /**
     * Builds the LoadError on the calling thread, while the native handle is still read, then
     * delivers it on the handler's thread.
     */
    @SuppressWarnings("unused")
    public void handleError(String message) {
        if (null == listener)
            return;

        // The ID and URI are captured before posting, so a release before delivery does not change
        // the reported values.
        final LoadError error = new LoadError(getId(), getUri().toString(), message);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    public void handleLoad() {
        if (null == listener)
            return;

        // The listener receives this source object itself, read on the handler's thread.
        final Source source = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoad(source);
            }
        });
    }

    @Override
    public void release() {
        // The pointer is cleared after release, so a second call does nothing and the getters fall
        // back to empty values.
        if (native_source != 0) {
            release(native_source);
            native_source = 0;
        }
    }

    /**
     * Sets the native pointer of the source.
     * @param nativeRef The native pointer of the source.
     */
    public void setHandle(long nativeRef) {
        // Passing 0 makes every getter return its empty value.
        native_source = nativeRef;
    }
}
