/*
 * Puts the ANALYTICS_MODULE experiment in group "ivs_staging" and HEVC in "holdback", applies them
 * through overrideWith, and reads the result back: the analytics staging flag must be on, and the
 * first media codec entry must be hvc1 with disableUse set.
 */
package com.amazonaws.ivs.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.EnumMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's settings follow the experiment groups it is assigned to. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationsTest {

    @Test
    public void theStagingModuleAndTheHevcHoldbackChangeTheSettings() throws Exception {
        Map<Experiments.Experiment, String> groups = new EnumMap<>(Experiments.Experiment.class);
        groups.put(Experiments.Experiment.ANALYTICS_MODULE, "ivs_staging");
        groups.put(Experiments.Experiment.HEVC, "holdback");
        Configurations configurations = new Configurations();

        configurations.overrideWith(new Experiments(groups));

        assertTrue(configurations.getBoolean(Configurations.Group.ANALYTICS, Configurations.KEY_STAGING));
        // toString is parsed as JSON. The codec list sits under "media" at KEY_CODEC, and only its
        // first entry is checked, so the test expects hvc1 to come first.
        JSONObject codec = new JSONObject(configurations.toString())
                .getJSONObject("media").getJSONArray(Configurations.KEY_CODEC).getJSONObject(0);
        assertEquals("hvc1", codec.getString("codecString"));
        assertTrue(codec.getJSONObject("setting").getBoolean("disableUse"));
    }
}
