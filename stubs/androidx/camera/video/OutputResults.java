// Stand-in for CameraX's OutputResults (androidx.camera is not served): where a finished recording was saved.
package androidx.camera.video;

import android.net.Uri;

public final class OutputResults {

    private final Uri outputUri;

    OutputResults(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public Uri getOutputUri() {
        return outputUri;
    }
}
