/*
 * Builds a MuxerWrapper with only a 320×240 H.264 video track on a codec registered with
 * Robolectric's MediaCodec shadow, and checks the state it ends in after prepare and abort. The
 * listener stores every file-error callback as a file, value and error triple. The test expects
 * the error flag set, isDone false, and startVideo refused afterwards.
 */
package app.audio.encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

import app.media.FileErrorListener;
import app.media.audio.RecordingParams;

/** The muxer of a recording or export: a failed video encode ends it. */
@RunWith(RobolectricTestRunner.class)
public class MuxerWrapperTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final List<Object[]> finished = Collections.synchronizedList(new ArrayList<>());
    /**
     * The list is synchronized so the callback can append from whatever thread invokes it.
     */
    private final FileErrorListener listener = (file, value, error) -> finished.add(new Object[]{file, value, error});

    private MuxerWrapper videoOnly(File out) throws Exception {
        // Registers a "video/avc" encoder with 1024-byte buffers and a no-op process callback, so
        // prepare can create the video codec.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(1024, 1024, (in, o) -> {}));
        // An empty audio list with Uri.EMPTY leaves the muxer with no audio source; the video runs
        // at 30 fps.
        return new MuxerWrapper(listener, null, out.getPath(), new AudioEncodeData(Collections.emptyList(), Uri.EMPTY),
                null, 0L, 30f, RecordingParams.createVideoFormat(new Size(320, 240),
                com.fenriro.sdk.core.media.CodecType.H264_BASELINE_FALLBACK, 1f, false, true), new Size(320, 240), false);
    }

    @Test
    public void aFailedVideoEncodeAbortsAndRefusesMoreFrames() throws Exception {
        MuxerWrapper muxer = videoOnly(tmp.newFile("failed.mp4"));
        muxer.prepare();
        muxer.abort();
        muxer.awaitFinished();

        assertTrue(muxer.error);
        assertFalse(muxer.isDone());
        // After abort, startVideo is expected to throw IllegalStateException; reaching the next
        // line fails the test.
        try {
            muxer.startVideo();
            throw new AssertionError("startVideo after abort");
        } catch (IllegalStateException expected) {
        }
    }
}
