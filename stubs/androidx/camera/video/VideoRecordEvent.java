// Stand-in for CameraX's VideoRecordEvent (androidx.camera is not served): what a recording reports, from Start to Finalize.
package androidx.camera.video;

import android.net.Uri;

public abstract class VideoRecordEvent {

    private VideoRecordEvent() {
    }

    public static final class Start extends VideoRecordEvent {
        Start() {
        }
    }

    public static final class Finalize extends VideoRecordEvent {
        /** The recording succeeded. */
        public static final int ERROR_NONE = 0;
        /** The recording stopped before any valid data was written, e.g. right after it started. */
        public static final int ERROR_NO_VALID_DATA = 8;

        private final OutputResults outputResults;
        private final int error;

        Finalize(Uri outputUri) {
            this(outputUri, ERROR_NONE);
        }

        Finalize(Uri outputUri, int error) {
            this.outputResults = new OutputResults(outputUri);
            this.error = error;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }
    }
}
