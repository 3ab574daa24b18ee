/*
 * Wraps CoreUtils.listFilesAsList for one file as a ValueTask, so the listing happens only when
 * run is called.
 */
package app.usersteps;

import app.core.safe.ValueTask;
import app.media2.CoreUtils;

import java.io.File;

public class FileListSupplier implements ValueTask {
    public final File file;

    @Override
    public Object run() {
        return CoreUtils.listFilesAsList(file);
    }

    public FileListSupplier(File file) {
        this.file = file;
    }
}
