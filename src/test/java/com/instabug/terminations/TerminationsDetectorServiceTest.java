/*
 * setUp starts the local SDK server, calls removeExpired on the plugin's storage, empties the
 * rate-limit preferences and drains the operations executor. launch() stands for a start in a new
 * process: it resets the validator flag, builds an activity and drains the operations and sync
 * executors, so their queued work is done when it returns. swipeAway() builds the detector service
 * from its recorded start and calls onTaskRemoved, then reads back the termination that was saved.
 * Each test then checks what a later launch sends to the server.
 */
package com.instabug.terminations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.terminations.ValidationState;
import app.terminations.model.Termination;
import app.terminations.provider.TerminationProvider;
import app.terminations.storage.TerminationStorage;
import standin.sdkserver.SdkServerStandIn;
import threading.BackgroundExecutor;

/**
 * The SDK's start registers the terminations plugin: an activity start starts the detector, a
 * swipe from the recent tasks records a termination, and a relaunch soon after reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminationsDetectorServiceTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    private Application context;
    /**
     * Taken from the provider singleton, so the tests read and write the same storage the plugin
     * uses.
     */
    private TerminationStorage storage;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        server.start();
        storage = TerminationProvider.INSTANCE.getStorage();
        storage.removeExpired(context);
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the cleared limits are in
        // place before the first launch.
        context.getSharedPreferences("instabug_rate_limits", 0).edit().clear().commit();
        // The plugin subscribes to the activity events on its executor.
        drain(TerminationProvider.INSTANCE.getOperationsExecutor());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * On a single-thread executor the latch task runs only after everything queued before it, so
     * reaching it shows that work is done; the test fails if that takes more than 10 seconds.
     */
    private static void drain(Executor executor) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        executor.execute(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 seconds, then asserts once more, so a condition
     * still false at the end fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A launch of the app in a new process: the validator runs once more. */
    private Activity launch() throws InterruptedException {
        ((ValidationState) TerminationProvider.dispatcherLazy.getValue()).validated = false;
        // setup() drives the activity to resumed, the activity start the plugin reacts to; the two
        // drains then let the plugin's handling and any sync it queued finish.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        drain(TerminationProvider.INSTANCE.getOperationsExecutor());
        drain(BackgroundExecutor.getSingleThreadExecutor("terminations-sync"));
        return activity;
    }

    /**
     * onTaskRemoved is the call the system makes when the app's task is swiped from recents;
     * afterwards the latest stored termination must exist.
     */
    private Termination swipeAway() {
        Intent started = shadowOf(context).getNextStartedService();
        assertNotNull(started);
        assertEquals(TerminationsDetectorService.class.getName(), started.getComponent().getClassName());
        TerminationsDetectorService service = Robolectric.buildService(TerminationsDetectorService.class, started).create().get();
        service.onTaskRemoved(new Intent());
        Termination termination = storage.loadLatest(context);
        assertNotNull(termination);
        return termination;
    }

    @Test
    public void relaunchSoonAfterASwipeReportsTheTermination() throws Exception {
        launch();
        Termination termination = swipeAway();
        // A freshly recorded termination has zero send attempts and names the activity that was
        // open.
        assertEquals(0, termination.attempts);
        assertEquals(Activity.class.getName(), termination.activityName);

        launch();
        // The relaunch sends the stored termination on another thread, so the test waits for
        // storage to empty, then expects exactly one report.
        waitFor(() -> storage.listAll(context).isEmpty());
        List<JSONObject> reports = server.terminations();
        assertEquals(1, reports.size());
        JSONObject report = reports.get(0);
        assertEquals(Activity.class.getName(), report.getString("activity_name"));
        assertEquals(context.getPackageName(), report.getString("app_package_name"));
        assertTrue(report.getString("title").contains("User Termination"));
    }

    @Test
    public void relaunchAfterTheWindowReportsNothing() throws Exception {
        // Dated 60 seconds back, outside the window, so the next launch drops it; the checks can
        // run at once because launch() already drained both executors.
        storage.save(context, new Termination(System.currentTimeMillis() - 60_000));

        launch();
        assertTrue(storage.listAll(context).isEmpty());
        assertTrue(server.terminations().isEmpty());
    }

    @Test
    public void rateLimitedReportWaitsForTheLimit() throws Exception {
        server.limitTerminations(60);
        // With the server limiting termination requests, the relaunch's send does not go through:
        // the termination stays stored with one attempt counted and nothing received.
        launch();
        swipeAway();

        launch();
        List<?> kept = storage.listAll(context);
        assertEquals(1, kept.size());
        assertEquals(1, ((Termination) kept.get(0)).attempts);
        assertTrue(server.terminations().isEmpty());

        // The network comes back within the limit: nothing is sent.
        TerminationProvider.INSTANCE.getPersister().sync();
        // sync() queues its work on the sync executor, which the drain waits out; the request
        // count stays at one, the relaunch's refused request, so the retry inside the limit made
        // no request.
        drain(BackgroundExecutor.getSingleThreadExecutor("terminations-sync"));
        assertEquals(1, storage.listAll(context).size());
        assertEquals(1, server.terminationRequests());
    }
}
