/*
 * Holds the settings and per-recording state shared by RecordStartHandler, SessionFileListener and
 * the render and recording handlers. The constructor picks the audio route. With any PiP sources,
 * those go to a PiPAudioEncoder writing to a path built from baseName and ".wav", and audioSources
 * keeps only the regular list. With none, both lists are merged for the muxer and audioPath stays
 * null. RecordStartHandler fills in muxer later, and stopped is volatile so a write on one thread
 * is seen by others.
 */
package app.camera.control;

import android.util.Size;

import app.audio.encode.AudioSource2;
import app.audio.encode.MuxerWrapper;
import app.gl.FrameRenderer;
import app.helpers.common.AppHelpers;
import app.media.FileErrorListener;

import com.fenriro.android.sdk.camera.PiPAudioEncoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordSession {

    public final List<AudioSource2> audioSources;

    public final PiPAudioEncoder audioEncoder;

    public final String audioPath;
    public final FileErrorListener errorListener;

    public final RecordingHandler recordingHandler;
    public final RenderHandler renderHandler;
    public MuxerWrapper muxer;

    public final String baseName;

    public final Size frameSize;
    public final float speed;
    public FrameRenderer renderer;

    public long lastTimestamp = -1L;
    public volatile boolean stopped = false;

    public final boolean flag;

    public RecordSession(String baseName, float speed, RenderHandler renderHandler,
            RecordingHandler recordingHandler, Size frameSize,  List<AudioSource2> pipAudioSources, List<AudioSource2> audioSources, boolean flag) throws IOException {
        this.baseName = baseName;
        this.speed = speed;
        this.renderHandler = renderHandler;
        this.recordingHandler = recordingHandler;
        this.frameSize = frameSize;
        if (!pipAudioSources.isEmpty()) {
            this.audioSources = audioSources;
            audioPath = AppHelpers.concatStrings(baseName, ".wav");
            audioEncoder = new PiPAudioEncoder(audioPath, pipAudioSources);
        } else {
            audioPath = null;
            audioEncoder = null;
            ArrayList<AudioSource2> allSources = new ArrayList<>();
            allSources.addAll(audioSources);
            allSources.addAll(pipAudioSources);
            this.audioSources = allSources;
        }

        // The listener gets the audioSources parameter, not the merged field, so its emptiness
        // test ignores PiP sources.
        errorListener = new SessionFileListener(this, audioSources);
        this.flag = flag;
    }

    /**
     * Stretches the gap between the two timestamps by 1/speed: with speed 2.0, last 1000 and
     * current 3000, delta is 0.5 * 2000 = 1000 and the result is 2000.
     */
    public final long scaleTimestamp(long lastTimestamp, long currentTimestamp) {
        long delta = (long) (1.0 / speed * (currentTimestamp - lastTimestamp));
        return lastTimestamp + delta;
    }
}
