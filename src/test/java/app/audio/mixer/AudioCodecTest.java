/*
 * Registers an AAC encoder with Robolectric's MediaCodec shadow and checks that AudioCodec creates
 * a codec from a 44.1 kHz mono AAC-LC format.
 */
package app.audio.mixer;

import static org.junit.Assert.assertNotNull;

import android.media.MediaFormat;
import android.media.MediaCodecInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

/** The audio encoder set-up: an AAC encoder is configured from the requested format. */
@RunWith(RobolectricTestRunner.class)
public class AudioCodecTest {

    @Test
    public void anAacEncoderIsConfiguredForTheRequestedFormat() {
        // The registration gives the shadow an "audio/mp4a-latm" encoder with 32768-byte buffers
        // and a no-op process callback.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(32768, 32768, (in, out) -> {}));
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);

        AudioCodec codec = new AudioCodec(format);

        assertNotNull(codec.codec);
    }
}
