/*
 * Processes the file at a path through FileUtils. When that succeeds and the path needs renaming
 * or contains internal-attachments, it renames the file to the path FileUtils derives. It returns
 * the processing result.
 */
package app.media2;

import java.io.File;

import app.core.safe.ValueTask;

public class FileMoveTask implements ValueTask {

    public final String path;

    @Override
    public Object run() {
        final File file = new File(path);
        final boolean result = FileUtils.processFile(2, file);
        if (result) {
            if (FileUtils.needsRename(path) || path.contains("internal-attachments")) {
                final String pathAfterMove = FileUtils.getRenamedPath(path);
                final File destinationFile = new File(pathAfterMove);
                file.renameTo(destinationFile);
            }
        }
        return result;
    }

    public FileMoveTask(final String path) {
        this.path = path;
    }
}
