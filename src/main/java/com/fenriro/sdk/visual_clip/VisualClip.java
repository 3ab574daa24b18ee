/*
 * Declares a clip-processing call backed by native code: CppProxy holds a native object handle,
 * forwards process() to it, and releases that object at most once, through an explicit destroy
 * call or at finalization.
 */
package com.fenriro.sdk.visual_clip;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public interface VisualClip {
    ArrayList<String> process(ArrayList<VisualClipVideo> videos, int frameWidth, int frameRate);

    @Keep
    final class CppProxy implements VisualClip {
        /**
         * getAndSet lets only the first of repeated or racing destroy calls, including the one
         * from finalize, reach nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is refused, so every proxy that gets built wraps a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native VisualClip create(String value, ArrayList<String> firstList, ArrayList<String> secondList, VisualClipListener listener);

        private native void nativeDestroy(long nativeRef);

        private native ArrayList<String> native_process(long _this, ArrayList<VisualClipVideo> videos, int frameWidth, int frameRate);

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) this.nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ArrayList<String> process(ArrayList<VisualClipVideo> videos, int frameWidth, int frameRate) {
            return native_process(this.nativeRef, videos, frameWidth, frameRate);
        }
    }
}
