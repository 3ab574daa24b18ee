// Stand-in for CameraX's Recorder (androidx.camera is not served): the video output of a VideoCapture.
package androidx.camera.video;

import android.content.Context;

public final class Recorder {

    private final QualitySelector qualitySelector;

    private Recorder(QualitySelector qualitySelector) {
        this.qualitySelector = qualitySelector;
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        // The context is ignored and the quality selector never shapes the recording, unlike in
        // CameraX.
        return new PendingRecording(options);
    }

    public QualitySelector getQualitySelector() {
        return qualitySelector;
    }

    public static final class Builder {
        private QualitySelector qualitySelector;

        public Builder setQualitySelector(QualitySelector qualitySelector) {
            this.qualitySelector = qualitySelector;
            return this;
        }

        public Recorder build() {
            return new Recorder(qualitySelector);
        }
    }
}
