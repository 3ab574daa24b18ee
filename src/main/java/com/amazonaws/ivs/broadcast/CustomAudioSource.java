package com.amazonaws.ivs.broadcast;

/**
 * An audio device the app feeds with its own samples (see {@link AudioSource#appendBuffer}).
 */
public class CustomAudioSource extends AudioSource implements Releasable {
    public CustomAudioSource(String tag, long handle) {
        super(tag, handle);
    }

    /**
     * Frees the source; later calls do nothing.
     */
    @Override
    public synchronized void release() {
        if (handle == 0) {
            return;
        }
        releaseImpl(handle);
        handle = 0;
    }

    private native void releaseImpl(long handle);
}
