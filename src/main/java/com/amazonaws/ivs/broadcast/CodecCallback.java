/*
 * Forwards a codec's asynchronous input- and output-buffer callbacks to native code through a
 * handle. release sets the handle to 0 under the same lock the forwarding methods hold, so no
 * forward runs alongside it. Later callbacks pass 0. Format changes and errors are ignored.
 */
package com.amazonaws.ivs.broadcast;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.Keep;

@Keep
public class CodecCallback extends MediaCodec.Callback {
    private long handle;

    public CodecCallback(long handle) {
        this.handle = handle;
    }

    public synchronized void release() {
        handle = 0;
    }

    @Override
    public synchronized void onInputBufferAvailable(MediaCodec codec, int index) {
        inputBufferAvailable(handle, index);
    }

    @Override
    public synchronized void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        outputBufferAvailable(handle, index, info);
    }

    /**
     * Format changes and codec errors are not forwarded.
     */
    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
    }

    private native void inputBufferAvailable(long handle, int index);

    private native void outputBufferAvailable(long handle, int index, MediaCodec.BufferInfo info);
}
