/*
 * Presents the live camera texture as a picture-in-picture source that never changes over time.
 * The constructor builds one PipDrawData from the texture id and size, and getFrameAt returns that
 * same object for any position. It has no audio source, reports itself always playing, and treats
 * every playback control as a no-op.
 */
package app.camera.control;

import android.util.Size;

import app.audio.encode.AudioSource2;
import app.gl.GlUtils;
import app.pip.PipDrawData;
import app.pip.PipSourceParams;
import app.pip.PlaybackController;

import com.fenriro.sdk.core.pip.params.PiPParamsSourceType;

import java.util.List;

import app.audio.encode.SourceDataSink;

public class CameraPiPSource implements PlaybackController {

    public final PipDrawData frameData;

    @Override
    public void setItems(List<PipSourceParams> items) {

    }

    /**
     * The texture matrix is the identity, so the texture is sampled as it stands; the frame size
     * is fixed at construction.
     */
    public CameraPiPSource(int textureId, Size size) {
        float[] textureMatrix = GlUtils.IDENTITY_MATRIX;
        float[] mu = GlUtils.IDENTITY_MATRIX;
        int w = size.getWidth();
        int h = size.getHeight();

        frameData = new PipDrawData(textureId, false, true, textureMatrix,
                w, h);
    }

    @Override
    public AudioSource2 getSource() {
        return null;
    }

    @Override
    public void prepare(SourceDataSink audioSampleReader, long playbackPosition) {

    }


    @Override
    public void seekTo(long positionUs) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }

    @Override
    public void release3() {

    }


    @Override
    public void setVolume(float volume) {

    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    @Override
    public PipDrawData getFrameAt(long playbackPosition) {
        return frameData;
    }

    @Override
    public PiPParamsSourceType getType() {
        return PiPParamsSourceType.CAMERA;
    }


}
