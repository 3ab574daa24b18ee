package app.media;

import java.io.File;

/**
 * Told when the muxer has finished writing a media file: the file, its duration in milliseconds
 * (-1 when unknown) and the error that ended it, if any.
 */
public interface FileErrorListener {
    void onFileFinished(File file, long value, Throwable error);
}
