/*
 * Checks DocumentRenderWorker as WorkManager would build and run it. workerFor parcels a
 * PhotoEditorSettingsList into bytes, puts them in the worker's input data with a name, and has
 * WorkManager's default factory build the worker by class name. Each test then calls startWork or
 * getForegroundInfoAsync directly and waits on the future. Whether the document's
 * saveUriPermissions flag is set decides which failure reason the output log carries. setUp
 * initialises AppContext before any worker is built.
 */
package ly.img.android.pesdk.backend.operator.headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.Futures;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.core.AppContext;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The headless renderer as WorkManager runs it: no code of the app enqueues it, so the worker is made by
 * WorkManager's default factory from its class name with the saved document in its input data, and
 * started the way WorkManager starts a worker.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentRenderWorkerTest {

    /**
     * Application context from setUp, passed to the factory as the worker's context.
     */
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Runs before each test, so AppContext is set up before workerFor builds a worker.
        AppContext.init(app);
    }

    private ListenableWorker workerFor(SettingsList document) {
        // The document goes through writeParcelable and marshall, so the input data holds the
        // parcel bytes rather than the object.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(document, 0);
        byte[] bytes = parcel.marshall();
        // The parcel goes back to the pool once marshall has returned its byte array.
        parcel.recycle();
        // The worker's input has two keys, "DocumentSettings" for the parcel bytes and "Name" for
        // a label. The tests expect the label back unchanged in the output.
        Data input = new Data.Builder()
                .putByteArray("DocumentSettings", bytes)
                .putString("Name", "holiday")
                .build();
        // Random work id, no tags, run attempt 0 and generation 0. Runnable::run as the background
        // executor and inside WorkManagerTaskExecutor makes scheduled work run inline on the
        // calling thread. The progress and foreground updaters return completed futures, so
        // neither needs a WorkManager database.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(),
                (context, id, data) -> Futures.immediateFuture(null),
                (context, id, info) -> Futures.immediateFuture(null));
        // The default factory's own createWorker returns null, so the fallback builds the class
        // from its name through the (Context, WorkerParameters) constructor.
        return WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, DocumentRenderWorker.class.getName(), params);
    }

    @Test
    public void aDocumentSavedWithoutItsUriPermissionsFailsWithTheReason() throws Exception {
        // saveUriPermissions is left at its default here, which is the case the test expects to be
        // refused.
        ListenableWorker worker = workerFor(new PhotoEditorSettingsList());

        // The 10-second timeout makes a hung worker fail the test with a TimeoutException instead
        // of blocking.
        ListenableWorker.Result result = worker.startWork().get(10, TimeUnit.SECONDS);

        assertTrue(result instanceof ListenableWorker.Result.Failure);
        Data output = result.getOutputData();
        // The error log must name the setting the document needs.
        assertTrue(output.getString("ErrorLog").contains("saveUriPermissions = true"));
        // The "Name" value is echoed into the output even on failure, and no ResultUri is set.
        assertEquals("holiday", output.getString("Name"));
        assertNull(output.getString("ResultUri"));
    }

    @Test
    public void theForegroundNotificationNamesTheRenderAndOffersCancel() throws Exception {
        PhotoEditorSettingsList document = new PhotoEditorSettingsList();
        // With the flag set, the document passes the worker's permission check.
        document.saveUriPermissions = true;
        ListenableWorker worker = workerFor(document);

        // The foreground info is asked for without calling startWork first.
        ForegroundInfo info = worker.getForegroundInfoAsync().get(10, TimeUnit.SECONDS);

        Notification notification = info.getNotification();
        assertEquals("Imgly worker notification title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Imgly worker notification cancel", notification.actions[0].title.toString());
        // FLAG_ONGOING_EVENT marks the notification as one the user cannot swipe away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void aDocumentWithItsPermissionsSavedGoesToTheRendererAndARenderFailureIsReported() throws Exception {
        PhotoEditorSettingsList document = new PhotoEditorSettingsList();
        document.saveUriPermissions = true;
        ListenableWorker worker = workerFor(document);

        // the flag survives the trip through the input data, so the worker renders on the queue's
        // GL thread; under Robolectric no EGL context can be made, and the worker fails with the log
        ListenableWorker.Result result = worker.startWork().get(10, TimeUnit.SECONDS);

        assertTrue(result instanceof ListenableWorker.Result.Failure);
        Data output = result.getOutputData();
        // The failure must come from the render step, not from the permission check, so the log
        // must not mention saveUriPermissions.
        assertFalse(output.getString("ErrorLog").contains("saveUriPermissions"));
        assertEquals("holiday", output.getString("Name"));
    }
}
