/*
 * Sets the test server's country, clears the stored country entry and runs the resolver with a
 * listener that overrides nothing. It then polls the announcement preferences until the entry
 * appears. The entry is stored as JSON holding the country code.
 */
package survey.network;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache3.AnnouncementPreferences;
import app.core.ContextProvider2;
import standin.sdkserver.SdkServerStandIn;

/** The device's country is resolved by the SDK's server and kept for the targeting checks. */
@RunWith(RobolectricTestRunner.class)
public class CountryResolverTest {

    private final SdkServerStandIn server = new SdkServerStandIn();

    @Before
    public void setUp() throws Exception {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theResolvedCountryIsKept() throws Exception {
        server.setCountry("Netherlands", "NL");
        SharedPreferences preferences = AnnouncementPreferences.getInstance().preferences;
        // commit writes synchronously, so no earlier entry can end the polling loop early.
        preferences.edit().remove("survey_resolve_country_code").commit();

        new CountryResolver(new CountryResolverListener() { }).resolveCountry();

        // Checks up to 200 times, 50 ms apart, about 10 s in all, since the resolve runs in the
        // background.
        for (int i = 0; i < 200 && preferences.getString("survey_resolve_country_code", null) == null; i++) Thread.sleep(50);
        assertEquals("NL", new JSONObject(preferences.getString("survey_resolve_country_code", "{}")).getString("countryCode"));
    }
}
