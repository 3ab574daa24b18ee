/*
 * Checks PCMChannelConverter's per-channel sample lookup and SampleMixer's mixing of two 16-bit
 * samples. mapper takes the output channel count and gives a function from channel index to
 * sample.
 */
package ly.img.android.pesdk.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ly.img.android.pesdk.backend.encoder.SampleMixer;
import org.junit.Test;

/** Channel conversion of PCM samples: mono spreads to every channel, stereo folds down through the sample mixer. */
public class PCMChannelConverterTest {

    @Test
    public void monoIsSpreadToEveryOutputChannel() {
        PCMChannelConverter converter = new PCMChannelConverter(new short[] {120}, 1);
        for (int channel = 0; channel < 6; channel++) {
            // The cast to short unboxes the sample so assertEquals compares numbers; a boxed Short
            // would not equal the boxed int 120.
            assertEquals(120, (short) converter.mapper.invoke(6).invoke(channel));
        }
    }

    @Test
    public void stereoFoldsToMonoAndSilencePassesTheOtherSide() {
        PCMChannelConverter converter = new PCMChannelConverter(new short[] {1000, 0}, 2);
        assertEquals(1000, (short) converter.mapper.invoke(1).invoke(0));
        assertEquals(0, (short) converter.mapper.invoke(2).invoke(2));
    }

    @Test
    public void loudSamplesSaturateInsteadOfOverflowing() {
        // 30,000 plus 30,000 would pass 32,767; the mix must land above 30,000 and still within
        // the short range.
        int mixed = SampleMixer.mix((short) 30000, (short) 30000, 0f);
        assertTrue(mixed > 30000 && mixed <= Short.MAX_VALUE);
        assertEquals(0, SampleMixer.mix((short) 0, (short) 20000, -1f));
    }

    @Test
    public void fourChannelsFoldToStereoWithoutReadingPastTheInput() {
        PCMChannelConverter converter = new PCMChannelConverter(new short[] {0, 1000, 0, 0}, 4);
        assertEquals(1000, (short) converter.mapper.invoke(2).invoke(1));
    }

    @Test
    public void moderatelyLoudSamplesMixBelowFullScale() {
        // Two samples of 20,000 mix to 27,793, under the 32,767 maximum.
        assertEquals(27793, SampleMixer.mix((short) 20000, (short) 20000, 0f));
    }
}
