/*
 * Launches the video editor through VideoEditorBuilder from a plain host activity and takes the
 * start intent Robolectric recorded on it. It then builds VideoEditorActivity from that intent.
 * Once the main looper is idle, the test checks the editor's StateHandler for three things: the
 * video product, the clip as load source, and the main menu panel at the ground of the tool stack.
 * The flow is the photo editor test's, with the video builder and settings list swapped in.
 */
package ly.img.android.pesdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;

import com.selrevel.R;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.VideoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.widgets.ToolContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video editor as StoriesEditorActivity opens it for a clip (VideoEditorBuilder with the
 * settings list), without a licence.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorActivityTest {

    @Test
    public void theBuilderOpensTheVideoEditorOnTheClipAsTheVideoProduct() {
        AppContext.init(ApplicationProvider.getApplicationContext());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The clip is only parsed into a Uri; the assertions read this Uri back from LoadSettings,
        // and none of them depends on media decoded from it.
        Uri clip = Uri.parse("file:///sdcard/DCIM/clip.mp4");
        VideoEditorSettingsList settings = new VideoEditorSettingsList();
        settings.getSettings(LoadSettings.class).setSource(clip);
        new VideoEditorBuilder(host).withSettingsList(settings)
                .startWithPermissions(new ImgLyIntent.ActivityDelegator(host), 1, new String[0]);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoEditorActivity.class.getName(), started.getComponent().getClassName());

        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        StateHandler stateHandler = editor.getStateHandler();
        // getProduct reports which SDK the state handler runs as; VESDK is expected when a video
        // settings list is started through VideoEditorBuilder.
        assertEquals(IMGLYProduct.VESDK, stateHandler.getProduct());
        assertEquals(clip, stateHandler.getStateModel(LoadSettings.class).getSource());
        ToolContainer container = editor.findViewById(R.id.toolPanelContainer);
        // Only the container's first child is checked here; a ClassCastException would mean
        // something other than a tool panel view sits first.
        assertTrue(((ly.img.android.pesdk.ui.panels.AbstractToolPanel.ToolView) container.getChildAt(0)).getPanel() instanceof MenuToolPanel);
        assertTrue(stateHandler.getStateModel(UiStateMenu.class).isAtGround());
    }
}
