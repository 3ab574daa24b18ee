/*
 * Builds and starts a surface-input video MediaCodec encoder from a MediaFormat, using a default
 * format when none is given. It first asks MediaCodecList for an encoder that matches the exact
 * format, then falls back to any encoder for the format's MIME type. After configure, it creates
 * mInputSurface, which MuxerWrapper hands out as the frame input. drain() delegates to the base
 * class and then signals the SyncGate, and close() releases the surface before the base close.
 */
package app.audio.encode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.fenriro.sdk.core.encoding.MediaEncoderBase;

import app.camera.control2.MediaExtensionsKtKt;
import app.media.audio.RecordingParams;
import app.audio.encode.sync.SyncGate;

import java.io.IOException;
import java.util.Arrays;

public class VideoEncoder extends MediaEncoderBase {

    private static final String TAG = "MediaEncoder";

    public final MediaFormat mMediaFormat;
    public Surface mInputSurface;

    public VideoEncoder(MuxerWrapper muxerWrapper, SyncGate syncGate, MediaFormat format, Size frameSize, float frameRate, boolean muteAudio) {
        super(muxerWrapper, syncGate);
        // A null format is replaced by a default built from muteAudio, frameSize and frameRate.
        if (format == null) {
            format = RecordingParams.createDefaultFormat(muteAudio, frameSize, frameRate);
        }
        mMediaFormat = format;
    }

    public void prepare() {
        Log.d(TAG, "Video. prepare");

        Log.d(TAG, "Video. Create encoder with format = " + mMediaFormat);
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodec codec = null;
        try {
            String codecName = codecList.findEncoderForFormat(mMediaFormat);
            codec = MediaCodec.createByCodecName(codecName);
            Log.d(TAG, "Created encoder with format = " + codec.getName());
        } catch (MediaCodec.CodecException | IOException | NullPointerException e) {
            // When the lookup fails, every known codec and its supported types is logged, and
            // codec stays null so the MIME-based attempt runs.
            StringBuilder codecsString = new StringBuilder();
            MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
            for (int i = 0; i < codecInfos.length; i++) {
                MediaCodecInfo codecInfo = codecInfos[i];
                String[] types = codecInfo.getSupportedTypes();

                codecsString.append("\n").append(i)
                        .append(" - ").append(codecInfo.getName())
                        .append("; ").append(Arrays.toString(types));
            }

            Log.d(TAG, "Error while creating encoder by codecName and format = " + mMediaFormat + ".\n Supported media codecs = [" + codecsString + "\n]", e);
        }

        if (codec == null) {
            String mime = mMediaFormat.getString(MediaFormat.KEY_MIME);
            try {
                Log.d(TAG, "Trying to create encoder by mime type = " + mime);
                codec = MediaCodec.createEncoderByType(mime);
                // An unsupported format only logs a warning; the codec is still used.
                if (!MediaExtensionsKtKt.isVideoFormatSupported(codec, mMediaFormat)) {
                    Log.w(TAG, "Video Encoding might cause issues: encoder " + codec.getName() + " does not support MediaFormat = " + mMediaFormat);
                }
            } catch (MediaCodec.CodecException | IOException e) {
                Log.e(TAG, "Error while creating encoder by type = " + mime, e);
            }
        }

        this.codec = codec;
        // Reached only when both attempts produced no codec.
        if(this.codec == null){
            throw new IllegalStateException("Failed to create encoder");
        }
        try {
            // Null surface and crypto, with the encode flag.
            this.codec.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            // Must be called before start() is.
            mInputSurface = this.codec.createInputSurface();
            Log.d(TAG, "Video. prepare -> start");
            this.codec.start();
        } catch (MediaCodec.CodecException e) {
            if(e.isRecoverable()){
                // stop() leaves the codec unconfigured, so it is configured again before restarting
                this.codec.stop();

                this.codec.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

                // The old surface is released before a new one is created from the reconfigured
                // codec.
                if (mInputSurface != null) {
                    mInputSurface.release();
                }
                mInputSurface = this.codec.createInputSurface();
                Log.d(TAG, "Video. recovery -> start");
                this.codec.start();
            } else {
                Log.e(TAG, "MediaCodec exception:" +
                        "\nDiagnostic info: " + e.getDiagnosticInfo() +
                        "\nError code: " + e.getErrorCode());
                // A non-recoverable error is rethrown, and this.codec still refers to the failed
                // codec.
                throw e;
            }
        }
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public boolean drain(DrainMode mode) {
        // The base result is returned unchanged; the gate is signalled after every drain, whatever
        // the mode or result.
        boolean result = super.drain(mode);

        SyncGate syncGate = listener;
        if (syncGate != null) {
            syncGate.signal();
        }

        return result;
    }

    @Override
    public void close() {
        // The surface is released before the base class closes.
        Surface inputSurface = mInputSurface;
        if(inputSurface != null) {
            inputSurface.release();
        }
        super.close();
    }
}
