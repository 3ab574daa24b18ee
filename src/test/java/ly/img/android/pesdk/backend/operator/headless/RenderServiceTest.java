/*
 * Checks RenderService through the editor's static entry point. exportWithStateHandler records a
 * start intent. Robolectric then creates the service from that intent and runs its start command.
 * The test ends the export through the handler's ProgressState and checks whether the service
 * stopped itself. The second test releases the handler before the service runs, so the service has
 * nothing left to watch.
 */
package ly.img.android.pesdk.backend.operator.headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The editor hands its export to RenderService (EditorActivity's export without a broadcast name):
 * the service shows the export's progress while it runs and stops when the editor's export ends.
 */
@RunWith(RobolectricTestRunner.class)
public class RenderServiceTest {

    @Test
    public void theEditorsExportShowsItsProgressUntilItEnds() {
        Application app = ApplicationProvider.getApplicationContext();
        AppContext.init(app);
        // The editor's state: a StateHandler over a fresh PhotoEditorSettingsList, set up after
        // AppContext is initialised.
        StateHandler editorState = new StateHandler(app, IMGLYProduct.PESDK, new PhotoEditorSettingsList());

        // The last two arguments are passed as null.
        RenderService.exportWithStateHandler(app, editorState, null, null);
        // Under Robolectric the service is not started; the intent is only recorded and read back
        // here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RenderService.class.getName(), started.getComponent().getClassName());

        // create() runs onCreate, and startCommand(0, 1) runs onStartCommand with flags 0 and
        // start id 1.
        ServiceController<RenderService> service = Robolectric.buildService(RenderService.class, started).create().startCommand(0, 1);
        Notification progress = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(progress);
        assertEquals("Imgly export title", progress.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // While the export is still running, the service must not have stopped.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        ProgressState progressState = editorState.getStateModel(ProgressState.class);
        // exporting is switched on before resetExport, so the reset ends an export that was under
        // way.
        progressState.exporting.set(true);
        progressState.resetExport();

        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aJobWhoseEditorIsGoneIsNotQueued() {
        Application app = ApplicationProvider.getApplicationContext();
        AppContext.init(app);
        StateHandler editorState = new StateHandler(app, IMGLYProduct.PESDK, new PhotoEditorSettingsList());
        RenderService.exportWithStateHandler(app, editorState, null, null);
        Intent started = shadowOf(app).getNextStartedService();
        // The handler is released after the start intent was recorded but before the service
        // handles it.
        editorState.release();

        ServiceController<RenderService> service = Robolectric.buildService(RenderService.class, started).create().startCommand(0, 1);
        ProgressState progressState = editorState.getStateModel(ProgressState.class);
        progressState.exporting.set(true);
        // Same start-then-reset sequence as the first test, now on a released handler.
        progressState.resetExport();

        // nothing listened for the export's end, so the service did not stop on it
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
    }
}
