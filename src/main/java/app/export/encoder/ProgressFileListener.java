package app.export.encoder;

import java.io.File;

import app.export.ExportListener;
import app.media.FileErrorListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * value and error are never read, so every call ends in onFinished for the given file.
 */
public final class ProgressFileListener implements FileErrorListener {
    public final ExportListener progressListener;

    public ProgressFileListener(ExportListener exportListener) {
        this.progressListener = exportListener;
    }

    @Override
    public final void onFileFinished(File file, long value, Throwable error) {
        ExportListener exportListener = this.progressListener;
        Intrinsics.checkNotNullParameter(exportListener, "$progressListener");
        Intrinsics.checkNotNullParameter(file, "output");
        exportListener.onFinished(file);
    }
}
