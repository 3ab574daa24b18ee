/*
 * ValueTask whose run lists the files of the given file through CoreUtils, only when run.
 */
package app.usersteps;

import java.io.File;

import app.core.safe.ValueTask;
import app.media2.CoreUtils;

public class FileReadTask implements ValueTask {
    public final File file;

    public FileReadTask(File file) {
        this.file = file;
    }

    @Override
    public Object run() {
        return CoreUtils.listFilesAsList(this.file);
    }
}
