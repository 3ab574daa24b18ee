/*
 * Sets up video encoding for an export: a muxer writing to the given path, and a GL render surface
 * built on the muxer's input surface. Finished files pass through a FilteredFileListener, which
 * forwards only the expected output and sends errors to errorListener. shutdown waits for audio,
 * then stops the muxer.
 */
package app.export.encoder;

import android.media.MediaFormat;
import android.util.Log;

import app.audio.encode.AudioEncodeData;
import app.audio.encode.Encoder;
import app.audio.encode.EncoderFactory;
import app.audio.encode.MuxerWrapper;
import app.editor.state.DecodeErrorListener;
import app.export.ExportParams;
import app.gl.EglCore;
import app.gl.FrameRenderer;
import app.media.FileErrorListener;

import java.io.IOException;
import java.util.Objects;

public class MediaEncoder {
    public final MuxerWrapper muxer;
    public DecodeErrorListener errorListener;
    public final FrameRenderer frameRenderer;

    public MediaEncoder(String videoOutputFilePath, EncoderFactory encoderFactory, AudioEncodeData finalizeData, EglCore eglCore, MediaFormat format, ExportParams exportParams, FileErrorListener fileFinishListener) throws Exception {
        FilteredFileListener filteredFileListener = new FilteredFileListener(this, finalizeData, fileFinishListener);
        try {
            MuxerWrapper muxerWrapper = new MuxerWrapper(filteredFileListener, encoderFactory, videoOutputFilePath, finalizeData, null, 0L, 1.0f, format, exportParams.getSize(), exportParams.getUseHevcIfPossible());
            muxerWrapper.prepare();
            this.muxer = muxerWrapper;
        } catch (IOException e) {
            e.printStackTrace();
            // If building or preparing the muxer fails, the EGL core passed in is released here
            // before a new IOException is thrown.
            eglCore.releaseEgl();
            throw new IOException();
        }
        FrameRenderer frameRenderer = new FrameRenderer(eglCore, this.muxer.getInputSurface(), true);
        // The muxer is started before the surface is made current, so GL draws on this thread then
        // go to the encoder input.
        this.muxer.start();
        frameRenderer.makeCurrent();
        this.frameRenderer = frameRenderer;
    }

    public void shutdown() {
        // Cleared first so that errors raised while stopping are not passed on to the export work.
        this.errorListener = null;
        MuxerWrapper muxerWrapper = this.muxer;
        Objects.requireNonNull(muxerWrapper);
        Log.d("MediaEncoder", "Muxer. Wait for finishing audio");
        Encoder encoder = muxerWrapper.audioSender;
        if (encoder != null) {
            encoder.join();
        }
        this.muxer.stop();
        this.muxer.awaitFinished();
    }
}
