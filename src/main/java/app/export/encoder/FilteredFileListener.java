package app.export.encoder;

import java.io.File;
import java.util.Objects;

import app.audio.encode.AudioEncodeData;
import app.editor.state.DecodeErrorListener;
import app.media.FileErrorListener;

/**
 * Sits between the muxer and the caller's listener. Successful finishes are passed on only for the
 * expected output file, and errors go to the encoder's errorListener.
 */
public final class FilteredFileListener implements FileErrorListener {
    public final MediaEncoder encoder;
    public final AudioEncodeData encodeData;
    public final FileErrorListener fileFinishListener;

    public FilteredFileListener(MediaEncoder mediaEncoder, AudioEncodeData audioEncodeData, FileErrorListener fileErrorListener) {
        this.encoder = mediaEncoder;
        this.encodeData = audioEncodeData;
        this.fileFinishListener = fileErrorListener;
    }

    @Override
    public final void onFileFinished(File file, long value, Throwable error) {
        MediaEncoder mediaEncoder = this.encoder;
        AudioEncodeData audioEncodeData = this.encodeData;
        FileErrorListener fileErrorListener = this.fileFinishListener;
        Objects.requireNonNull(mediaEncoder);
        // Compares the absolute path of file with extraAudioSourceUri.getPath() as strings, so both must be
        // written the same way to match. Other finished files are dropped without notice.
        if (error == null) {
            // Only forward the file that matches the expected output
            if (file.getAbsolutePath().equals(audioEncodeData.getExtraAudioSourceUri().getPath())) {
                fileErrorListener.onFileFinished(file, value, null);
            }
        } else {
            // Null after MediaEncoder.shutdown(), so errors that arrive after shutdown are
            // dropped.
            DecodeErrorListener decodeErrorListener = mediaEncoder.errorListener;
            if (decodeErrorListener != null) {
                decodeErrorListener.onError(error);
            }
        }
    }
}
