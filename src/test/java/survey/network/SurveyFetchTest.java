/*
 * Publishes two surveys on the test server, fetches, and waits until both are stored, then pauses
 * one on the server. A second fetch right away changes nothing, because the last fetch time is
 * under 10 s old. Once that time is set 11 s back, a fetch sets g on the paused survey and leaves
 * the other unset.
 */
package survey.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.models.Survey;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import standin.sdkserver.SdkServerStandIn;
import survey.SurveysManager;
import survey.db.AllSurveysCallable;
import survey.db.SurveyByIdCallable;
import survey.prefs.SurveyPrefsStore;
import threading.BackgroundExecutor;

/** Surveys published on the SDK's server are fetched and stored; paused ones are paused here too. */
@RunWith(RobolectricTestRunner.class)
public class SurveyFetchTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        // The SDK's start fetched too, on the surveys' queue: wait for it and forget its fetch time.
        BackgroundExecutor.getSingleThreadExecutor("network-SURVEYS").submit(() -> { }).get();
        // A zero last fetch time lets the test's first fetch past the 10 s limit.
        SurveyPrefsStore.getInstance().editor.putLong("survey_last_fetch_time", 0L).commit();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static String survey(long id) {
        return "{\"id\":" + id + ",\"title\":\"Survey " + id + "\",\"type\":1,\"target\":{\"trigger\":"
                + "{\"user_event\":\"\"},\"primitive_types\":[]}}";
    }

    /**
     * Polls up to 200 times, 50 ms apart, about 10 s in all, and then asserts, so a condition that
     * is never met fails instead of hanging.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    private static Survey stored(long id) {
        return (Survey) new SurveyByIdCallable(id).run();
    }

    @Test
    public void publishedSurveysAreStoredAndPausedOnesPaused() throws Exception {
        server.publishSurvey(survey(7));
        server.publishSurvey(survey(8));
        SurveyFetcher fetcher = new SurveyFetcher(new SurveysManager());

        fetcher.fetchSurveys(context, "en");
        await(() -> ((List<?>) new AllSurveysCallable().run()).size() == 2);
        assertEquals("Survey 8", stored(8).title);
        assertFalse(stored(8).g);

        server.pauseSurvey(8);
        fetcher.fetchSurveys(context, "en");
        // A fetch that should change nothing gives no condition to await, so a fixed 300 ms gives
        // any request that does go out time to land.
        Thread.sleep(300);
        assertFalse("a fetch within 10 s sends nothing", stored(8).g);

        // Setting the time 11000 ms back puts it past the 10 s limit, so this fetch is sent.
        SurveyPrefsStore.getInstance().editor.putLong("survey_last_fetch_time", System.currentTimeMillis() - 11000).commit();
        fetcher.fetchSurveys(context, "en");
        await(() -> stored(8).g);
        assertEquals("Survey 8", stored(8).title);
        assertFalse(stored(7).g);
    }
}
