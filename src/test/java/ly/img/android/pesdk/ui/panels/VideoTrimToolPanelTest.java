/*
 * Starts the video editor under Robolectric from a plain host activity and checks that the trim
 * tool's id maps to the trim panel class, yet pushing that tool does not open it. The builder's
 * start only leaves an intent on the host, which the test replays into a real editor activity.
 * That activity's state handler owns the menu state that is pushed and checked.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;

import ly.img.android.pesdk.VideoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ImgLyIntent;
import ly.img.android.pesdk.ui.activity.VideoEditorActivity;
import ly.img.android.pesdk.ui.activity.VideoEditorBuilder;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video editor's trim tool ("imgly_tool_trim", TrimToolRegistration) needs the TRIM feature of
 * the licence: without a licence asking for it leaves the editor on its main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTrimToolPanelTest {

    @Test
    public void theTrimToolIsRegisteredButStaysClosedWithoutALicence() {
        AppContext.init(ApplicationProvider.getApplicationContext());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoEditorSettingsList settings = new VideoEditorSettingsList();
        settings.getSettings(LoadSettings.class).setSource(Uri.parse("file:///sdcard/DCIM/clip.mp4"));
        // Under Robolectric a started activity is only recorded on the host's shadow, and the next
        // line reads that intent back.
        new VideoEditorBuilder(host).withSettingsList(settings)
                .startWithPermissions(new ImgLyIntent.ActivityDelegator(host), 1, new String[0]);
        Intent started = shadowOf(host).getNextStartedActivity();
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, started).setup().get();
        // Runs the work queued on the main looper, so the editor's posted setup has finished
        // before its state handler is read.
        shadowOf(Looper.getMainLooper()).idle();
        StateHandler stateHandler = editor.getStateHandler();

        assertNotNull(UiState.getPanelData("imgly_tool_trim"));
        // The mapping to the trim panel class is confirmed first, so a failure further down lies
        // in opening the tool, not in the lookup.
        assertEquals(VideoTrimToolPanel.class, UiState.getPanelData("imgly_tool_trim").panelClass);

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_trim");
        // Lets the posted menu change run before the menu state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The menu is still at ground after the push, with the main menu panel current, so the
        // tool was refused and not merely slow to appear.
        assertTrue(menu.isAtGround());
        assertTrue(menu.getCurrentToolPanel() instanceof MenuToolPanel);
    }
}
