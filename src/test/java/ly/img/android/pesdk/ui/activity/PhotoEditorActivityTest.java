/*
 * Drives the photo editor's launch through the same builder call the app uses and checks the
 * editor that results. A plain host activity is built, and the builder records a start intent on
 * it. Robolectric records started activities instead of launching them, so the test builds
 * PhotoEditorActivity itself from that intent. After the main looper is idled, it reads the
 * editor's StateHandler and view tree. It checks the loaded source, the title bar, and that the
 * tool container shows only the main menu panel.
 */
package ly.img.android.pesdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;

import com.selrevel.R;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar;
import ly.img.android.pesdk.ui.widgets.ToolContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The photo editor as the app opens it (StoriesEditorActivity: PhotoEditorBuilder with the settings
 * list, startWithPermissions), without a licence: none is made for the SDK, so the editor opens
 * on its main menu listing no tool.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    @Test
    public void theBuilderOpensThePhotoEditorOnTheImageWithItsMainMenuOnly() {
        Context context = ApplicationProvider.getApplicationContext();
        // AppContext is initialised before any editor code runs, as every test in these files that
        // builds an editor does first.
        AppContext.init(context);
        // setup() takes the host through create, start and resume, so it can act as the launching
        // activity the builder and the ActivityDelegator are given.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        Uri image = Uri.parse("file:///sdcard/DCIM/photo.jpg");
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList();
        settings.getSettings(LoadSettings.class).setSource(image);
        // The permission array is empty and request code 1 is only passed through the delegator;
        // the builder's effect on the host is a recorded start intent.
        new PhotoEditorBuilder(host).withSettingsList(settings)
                .startWithPermissions(new ImgLyIntent.ActivityDelegator(host), 1, new String[0]);

        // getNextStartedActivity removes and returns the intent recorded on the host; if the
        // builder started nothing it is null, and the next line fails with a NullPointerException
        // rather than a clear assertion.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), started.getComponent().getClassName());

        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started).setup().get();
        // Idling the main looper runs the work the editor posted while being set up, so the state
        // and view checks below see it settled.
        shadowOf(Looper.getMainLooper()).idle();

        StateHandler stateHandler = editor.getStateHandler();
        assertEquals(image, stateHandler.getStateModel(LoadSettings.class).getSource());
        assertNotNull(editor.findViewById(R.id.imglyActionBar));
        assertTrue(editor.findViewById(R.id.imglyActionBar) instanceof ImgLyTitleBar);
        // the title bar names the open tool: the main menu
        ViewGroup titleBox = editor.findViewById(R.id.actionBarTitleBox);
        // The title is compared as plain text, which depends on the title box's first child being
        // a TextView; any other child type fails the cast.
        assertEquals("Pesdk editor title name", ((TextView) titleBox.getChildAt(0)).getText().toString());

        // the tool container holds the main menu's panel, and the menu lists no tool
        ToolContainer container = editor.findViewById(R.id.toolPanelContainer);
        // Exactly one child means a single panel view is attached, so no tool panel sits above the
        // main menu's.
        assertEquals(1, container.getChildCount());
        AbstractToolPanel.ToolView panelView = (AbstractToolPanel.ToolView) container.getChildAt(0);
        assertTrue(panelView.getPanel() instanceof MenuToolPanel);
        assertEquals(View.VISIBLE, panelView.getVisibility());
        assertTrue(stateHandler.getStateModel(UiStateMenu.class).isAtGround());
        assertEquals(0, stateHandler.getStateModel(UiConfigMainMenu.class).getToolList().size());
    }
}
