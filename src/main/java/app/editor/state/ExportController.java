/*
 * Bundles the Android context, decoder factory and duration probe used for export with a public
 * mutable isReady flag, and defines ExportRequest, an immutable description of one export: source
 * ranges, destination file, audio flag, output size and a keepOriginal flag.
 */
package app.editor.state;

import android.content.Context;
import android.util.Size;

import app.media.audio.DurationProbe;
import app.media.decode.DecoderFactory;
import com.fenriro.sdk.ve.domain.VideoRecordRange;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class ExportController {
    /**
     * Starts false; it is a plain public field with no synchronization, so callers set and check
     * it directly.
     */
    public boolean isReady = false;
    public final Context context;
    public final DecoderFactory decoderFactory;
    public final DurationProbe metadataReader;

    public ExportController(Context context, DecoderFactory decoderFactory, DurationProbe metadataReader) {
        this.context = context;
        this.decoderFactory = decoderFactory;
        this.metadataReader = metadataReader;
    }

    public final static class ExportRequest {
        public final List<VideoRecordRange> ranges;
        public final File outputFile;
        public final boolean includeAudio;
        public final Size outputSize;
        public final boolean keepOriginal;

        public ExportRequest(List<VideoRecordRange> ranges, File outputFile, boolean includeAudio, Size outputSize, boolean keepOriginal) {
            this.ranges = ranges;
            this.outputFile = outputFile;
            this.includeAudio = includeAudio;
            this.outputSize = outputSize;
            this.keepOriginal = keepOriginal;
        }

        /**
         * Compares ranges, outputFile, includeAudio and outputSize only; keepOriginal is not part
         * of equality, so two requests that differ only in that flag are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ExportRequest that = (ExportRequest) o;
            return includeAudio == that.includeAudio &&
                    ranges.equals(that.ranges) &&
                    outputFile.equals(that.outputFile) &&
                    outputSize.equals(that.outputSize);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal requests always hash
            // alike.
            return Objects.hash(ranges, outputFile, includeAudio, outputSize);
        }
    }

}
