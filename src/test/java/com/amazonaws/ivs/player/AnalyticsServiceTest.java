/*
 * Runs AnalyticsService as a job under Robolectric against a MockWebServer. The job's extras carry
 * the target URL and the events JSON. onStartJob must return true, and the one request must be a
 * form-encoded POST whose "data=" field Base64-decodes back to exactly those events. The test then
 * polls the shadow service for up to ten seconds until the job reports that it has finished.
 */
package com.amazonaws.ivs.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowJobService;

/** The player's analytics job posts its events, Base64-encoded as a form field, and then finishes. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postsTheEventsAndFinishesTheJob() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        AnalyticsService service = Robolectric.setupService(AnalyticsService.class);
        AnalyticsService.prepare(service);
        PersistableBundle extras = new PersistableBundle();
        // The events are plain JSON text in the extras; the job is expected to send them unchanged
        // apart from the encoding.
        extras.putString("url", server.url("/analytics").toString());
        extras.putString("events", "[{\"event\":\"play\"}]");
        JobParameters params = new JobParameters(null, null, 1, extras, new Bundle(), null, 0,
                false, false, false, null, null, null);

        // By the JobService contract, true means the work goes on in the background and the job is
        // finished later through jobFinished, not on return.
        assertTrue(service.onStartJob(params));

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        String body = request.getBody().readUtf8();
        assertTrue(body.startsWith("data="));
        // substring(5) drops the five characters of "data=", leaving only the Base64 payload to
        // decode.
        assertEquals("[{\"event\":\"play\"}]",
                new String(Base64.decode(body.substring(5), Base64.DEFAULT), StandardCharsets.UTF_8));
        ShadowJobService shadow = Shadows.shadowOf(service);
        long deadline = System.currentTimeMillis() + 10_000;
        // Finishing happens on another thread after the response arrives, so the flag is polled
        // every 10 ms rather than checked once.
        while (!shadow.getIsJobFinished() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(shadow.getIsJobFinished());
    }
}
