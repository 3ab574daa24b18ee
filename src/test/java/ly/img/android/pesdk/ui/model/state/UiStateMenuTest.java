/*
 * Builds a StateHandler directly for the photo product without opening any activity. It checks the
 * menu state a fresh editor starts in, and what pushTool does when no tool is licensed.
 */
package ly.img.android.pesdk.ui.model.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photo editor's tool stack, without a licence (none is made for the SDK). */
@RunWith(RobolectricTestRunner.class)
public class UiStateMenuTest {

    private StateHandler handler;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.init(context);
        // A new, empty PhotoEditorSettingsList is passed, so the handler starts from default
        // settings with no source set.
        handler = new StateHandler(context, IMGLYProduct.PESDK, new PhotoEditorSettingsList());
    }

    @Test
    public void theEditorStartsOnItsMainMenuWhichListsNoToolWithoutALicence() {
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);

        assertTrue(menu.getCurrentToolPanel() instanceof MenuToolPanel);
        assertTrue(menu.isAtGround());
        assertEquals(0, handler.getStateModel(UiConfigMainMenu.class).getToolList().size());

        // Pushing the transform tool's id must leave the stack as it was: still at ground with
        // MenuToolPanel current, so the refused push neither throws nor stacks a panel.
        menu.pushTool(UiConfigMainMenu.TRANSFORM_TOOL_ID);
        assertTrue(menu.isAtGround());
        assertTrue(menu.getCurrentToolPanel() instanceof MenuToolPanel);
    }
}
