package ly.img.android.pesdk.ui.panels;

import static com.selrevel.UserTapsKt.assertShownWithSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorOpener;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.BrushColorOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The brush tool as the editor opens it ("imgly_tool_brush", registered by BrushPanelRegistry): it
 * lists size, hardness and colour (without a licence the brush settings stay locked), and its colour option opens the brush
 * colour tool. An empty palette with no default colour is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BrushToolPanelTest {

    private StateHandler stateHandler;
    private UiStateMenu menu;

    @Before
    public void openTheEditor() {
        PhotoEditorSettingsList settings = PhotoEditorOpener.photoSettings();
        PhotoEditorActivity editor = PhotoEditorOpener.open(settings);
        stateHandler = editor.getStateHandler();
        menu = stateHandler.getStateModel(UiStateMenu.class);
    }

    @Test
    public void theBrushToolListsItsOptionsAndItsColourOptionOpensTheColourTool() throws InterruptedException {
        menu.pushTool("imgly_tool_brush");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof BrushToolPanel);
        BrushToolPanel panel = (BrushToolPanel) menu.getCurrentToolPanel();
        // the panel's view attaches from a posted step (AbstractToolPanel.callAttached), later on a loaded machine
        long end = System.currentTimeMillis() + 10_000;
        while (panel.optionList == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // without a licence the brush settings stay locked: the seeded colour is not stored, and the
        // colour option shows the brush's default colour
        assertNull(stateHandler.getStateModel(BrushSettings.class).getBrushColorValue());
        assertEquals(3, panel.optionList.getAdapter().getItemCount());
        assertEquals(BrushSettings.Companion.getDefaultColor(), ((BrushColorOption) panel.brushOptions.get(2)).color);

        tap(panel.optionList, 0);
        assertEquals(BrushToolPanel.MODE.SIZE, panel.mode);

        tap(panel.optionList, 2);
        assertTrue(menu.getCurrentToolPanel() instanceof ColorOptionBrushToolPanel);
        assertEquals(BrushToolPanel.MODE.NONE, panel.mode);
    }

    @Test
    public void anEmptyPaletteWithoutADefaultColourIsRefused() {
        stateHandler.getStateModel(UiConfigBrush.class).getColorList().clear();
        try {
            new BrushToolPanel(stateHandler);
            fail();
        } catch (RuntimeException e) {
            assertEquals("The UiConfigBrush.colorList is empty, please provide at minimum one item or set UiConfigBrush.setDefaultBrushColor(String id)",
                    e.getMessage());
        }
    }

    /** Taps a row of the list, as the user does. */
    private void tap(RecyclerView list, int position) {
        assertShownWithSize(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertShownWithSize(row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
