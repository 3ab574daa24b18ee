// Stand-in for CameraX's FileOutputOptions (androidx.camera is not served): the file a recording is written to.
package androidx.camera.video;

import java.io.File;

public final class FileOutputOptions {

    private final File file;

    private FileOutputOptions(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public static final class Builder {
        private final File file;

        public Builder(File file) {
            this.file = file;
        }

        public FileOutputOptions build() {
            return new FileOutputOptions(file);
        }
    }
}
