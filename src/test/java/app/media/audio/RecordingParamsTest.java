/*
 * Asks RecordingParams for a 720x1280 export format while no encoder accepts any candidate, and
 * checks the plain AVC fallback.
 */
package app.media.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.MediaFormat;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The export's video format: with no encoder accepting a candidate, the baseline fallback is used. */
@RunWith(RobolectricTestRunner.class)
public class RecordingParamsTest {

    @Test
    public void withoutAMatchingEncoderTheExportFallsBackToPlainAvc() {
        // Under Robolectric no codec accepts the candidates, so the fallback branch is always
        // taken here.
        MediaFormat format = RecordingParams.selectFormat(new Size(720, 1280), true, 1f, false, true);

        assertEquals("video/avc", format.getString(MediaFormat.KEY_MIME));
        assertFalse(format.containsKey("profile"));
        // The expected bitrate is 3600 × 1024 = 3,686,400.
        assertEquals(3600 * 1024, format.getInteger("bitrate"));
    }
}
