/*
 * Starts the server object before each test and stores an app token in the preferences. Each test
 * then runs FeaturesScheduler with a callback that records every outcome, and sync() polls for the
 * first one, because the callback may run on another thread. When the server knows the token, the
 * answer is a JSONObject and the feature flags take the states the server set. When it does not,
 * the answer is an IOException and the flag checked keeps its earlier state. tearDown writes
 * enabled states back to the features preferences and reloads them, so the next test starts from
 * the same flags.
 */
package app.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.Feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import app.core.FeatureFlags;
import app.core.settings.PreferencesManager;
import app.sdk.core.network.request.Request2;
import standin.sdkserver.SdkServerStandIn;

/** The features sync asks the SDK's server which features this app has and stores their states. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesSyncTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    /**
     * Guarded by its own lock in both the callback and sync(), since outcomes can be written from
     * whichever thread answers.
     */
    private final List<Object> outcomes = new ArrayList<>();
    private final Request2.RequestCallback<Object, Throwable> callback = new Request2.RequestCallback<Object, Throwable>() {
        @Override public void onSuccess(Object response) { synchronized (outcomes) { outcomes.add(response); } }
        @Override public void onError(Throwable error) { synchronized (outcomes) { outcomes.add(error); } }
    };

    @Before
    public void setUp() throws Exception {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        // The token the server's features are keyed by; the first test sets features for this
        // token, and the second only for another one.
        PreferencesManager.getInstance().editor.putString("ib_app_token", "app-token").commit();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Context context = ApplicationProvider.getApplicationContext();
        // REPLIES and TRACK_USER_STEPS are the flags the first test changes. They are put back to
        // ENABLED and reloaded into FeatureFlags so no state carries over.
        context.getSharedPreferences("instabug_features", Context.MODE_PRIVATE).edit()
                .putString("REPLIES", "ENABLED").putString("TRACK_USER_STEPS", "ENABLED").commit();
        FeatureFlags.loadFeatures(context);
    }

    private Object sync() throws InterruptedException {
        new FeaturesScheduler(new NetworkHolder(), callback).run();
        // Up to 200 polls 50 ms apart, about 10 s in all, before the test fails with no answer.
        for (int i = 0; i < 200; i++) {
            // Only the first outcome is returned; any later ones are ignored.
            synchronized (outcomes) { if (!outcomes.isEmpty()) return outcomes.get(0); }
            Thread.sleep(50);
        }
        throw new AssertionError("no answer");
    }

    @Test
    public void featuresFromTheServerAreStored() throws Exception {
        server.setFeature("app-token", "replies", false);
        server.setFeature("app-token", "track_user_steps", true);

        Object answer = sync();

        assertTrue(answer instanceof JSONObject);
        assertEquals(Feature.State.DISABLED, FeatureFlags.getFeatureState(Feature.REPLIES));
        assertEquals(Feature.State.ENABLED, FeatureFlags.getFeatureState(Feature.TRACK_USER_STEPS));
    }

    @Test
    public void anUnknownAppGetsAnErrorAndNothingIsStored() throws Exception {
        // Features exist only for another token, so the request made with app-token is expected to
        // fail.
        server.setFeature("other-app", "announcements", false);

        Object answer = sync();

        assertTrue(answer instanceof java.io.IOException);
        // ANNOUNCEMENTS is expected to read ENABLED still, which shows that the failed sync stored
        // nothing.
        assertEquals(Feature.State.ENABLED, FeatureFlags.getFeatureState(Feature.ANNOUNCEMENTS));
    }
}
