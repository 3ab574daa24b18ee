/*
 * Checks how FeatureFlags reports states: loadFeatures reads the features preferences, where a
 * stored DISABLED for TRACK_USER_STEPS turns tracking off while features with no stored state read
 * as enabled. The welcome-message check depends only on the state held by ConfigurationHolder.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.Feature;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.settings.ConfigurationHolder;

/** The SDK's feature switches: stored states win, everything else is on. */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {

    @Test
    public void storedStatesAreReadAndUnstoredFeaturesStayEnabled() {
        Context context = ApplicationProvider.getApplicationContext();
        // commit stores the state synchronously, before loadFeatures reads it.
        context.getSharedPreferences("instabug_features", Context.MODE_PRIVATE).edit()
                .putString("TRACK_USER_STEPS", "DISABLED").commit();

        FeatureFlags.loadFeatures(context);

        assertTrue(FeatureFlags.isTrackingDisabled());
        // Neither CHATS nor ANNOUNCEMENTS has a stored state, so both read as enabled.
        assertEquals(Feature.State.ENABLED, FeatureFlags.getFeatureState(Feature.CHATS));
        assertTrue(FeatureFlags.isFeatureEnabled(Feature.ANNOUNCEMENTS));
    }

    @Test
    public void theWelcomeMessageIsDisabledOnlyByItsState() {
        ConfigurationHolder.getInstance().welcomeMessageState = WelcomeMessage.State.BETA;
        // BETA doesn't count as disabled; of the states tried, only DISABLED does.
        assertFalse(FeatureFlags.isWelcomeMessageDisabled());
        ConfigurationHolder.getInstance().welcomeMessageState = WelcomeMessage.State.DISABLED;
        assertTrue(FeatureFlags.isWelcomeMessageDisabled());
        // Ends on LIVE so the shared holder isn't left DISABLED for later code.
        ConfigurationHolder.getInstance().welcomeMessageState = WelcomeMessage.State.LIVE;
    }
}
