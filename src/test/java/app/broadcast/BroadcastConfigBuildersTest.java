/*
 * Builds IVS broadcast configurations from the app's builders and checks the sizes, mixer slots
 * and bitrate limits they set. Landscape is 1280×720, with a full-width "game" slot fed by the
 * screen and a "camera" slot placed at (980, 520). changing applies a second builder to a copy,
 * which the last test expects to keep its network, stage and transparency settings.
 */
package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.amazonaws.ivs.broadcast.BroadcastConfiguration;
import com.amazonaws.ivs.broadcast.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The broadcaster's IVS configurations: landscape game capture with a camera inset, then portrait. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastConfigBuildersTest {

    @Test
    public void landscapeConfigPutsTheCameraInsetAboveTheGame() {
        BroadcastConfiguration config = BroadcastConfiguration.with(LandscapeConfigBuilder.instance);

        assertEquals(1280f, config.video.getSize().x, 0f);
        assertEquals(720f, config.video.getSize().y, 0f);
        // Exactly two slots, in order: the game at index 0 and the camera at index 1.
        BroadcastConfiguration.Mixer.Slot[] slots = config.mixer.slots;
        assertEquals(2, slots.length);
        assertEquals("game", slots[0].getName());
        assertEquals(1280f, slots[0].getSize().x, 0f);
        assertEquals(Device.Descriptor.DeviceType.SCREEN, slots[0].getPreferredVideoInput());
        assertEquals("camera", slots[1].getName());
        assertEquals(980f, slots[1].getPosition().x, 0f);
        assertEquals(520f, slots[1].getPosition().y, 0f);

        // Swapping turns 1280×720 into 720×1280.
        BroadcastConfiguration portrait = config.changing(SwapVideoSizeBuilder.instance);
        assertEquals(720f, portrait.video.getSize().x, 0f);
        assertEquals(1280f, portrait.video.getSize().y, 0f);
    }

    @Test
    public void aBitrateOutsideTheAllowedRangeIsRefused() {
        // The low-bitrate portrait builder sets a 480-wide video.
        BroadcastConfiguration config = BroadcastConfiguration.with(LowBitratePortraitBuilder.instance);
        assertEquals(480f, config.video.getSize().x, 0f);
        // The SDK refuses an audio bitrate of 32000 with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> config.audio.setBitrate(32000));
    }

    @Test
    public void aChangedCopyKeepsNetworkStageAndTransparencySettings() {
        BroadcastConfiguration config = BroadcastConfiguration.with(LandscapeConfigBuilder.instance);
        // These settings are changed by hand after building, so the copy can only carry them over,
        // not rebuild them.
        config.network.setUseIPv6(true);
        config.isStageBroadcaster = true;
        config.video.enableTransparency(true);

        BroadcastConfiguration portrait = config.changing(SwapVideoSizeBuilder.instance);
        assertTrue(portrait.network.isUseIPv6());
        assertTrue(portrait.isStageBroadcaster);
        assertTrue(portrait.video.isTransparencyEnabled());
    }
}
