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
        private final OutputResults outputResults;

        Finalize(Uri outputUri) {
            this.outputResults = new OutputResults(outputUri);
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }
    }
}
