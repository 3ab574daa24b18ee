package ly.img.android.pesdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.selrevel.R;

import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The editor's close button (title bar, main menu): UiStateMenu's CLOSE_CLICKED reaches the editor
 * through MenuEventMap's accessor (EditorStateEventHandler), which closes it; with nothing edited it
 * finishes at once, reporting "cancelled"; with an edit in the editor's history it asks first, and
 * the main menu (MenuToolEventHandler) offers undo.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorCloseSaveTest {

    @Test
    public void theCloseButtonOnTheMainMenuCancelsAndClosesAnUneditedEditor() {
        PhotoEditorActivity editor = PhotoEditorOpener.open(PhotoEditorOpener.photoSettings());

        CancelButton close = editor.findViewById(R.id.cancelButton);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }

    @Test
    public void anEditedImageOffersUndoOnTheMainMenuAndCloseAsksBeforeDiscarding() {
        PhotoEditorActivity editor = PhotoEditorOpener.open(PhotoEditorOpener.photoSettings());
        StateHandler stateHandler = editor.getStateHandler();

        // an edit (canvas settings are not behind the licence) recorded into the editor's base history (level 0)
        stateHandler.getStateModel(CanvasSettings.class).setMoveSpritesWithoutSelection(true);
        stateHandler.getStateModel(HistoryState.class).recordHistory(0, CanvasSettings.class);
        shadowOf(Looper.getMainLooper()).idle();
        HistoryOption undo = null;
        for (OptionItem item : stateHandler.getStateModel(UiConfigMainMenu.class).getQuickOptionsList()) {
            if (item instanceof HistoryOption && item.optionType == 0) undo = (HistoryOption) item;
        }
        assertTrue(undo.getEnabled2());

        ((CancelButton) editor.findViewById(R.id.cancelButton)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(editor.findViewById(R.id.confirmCancelDialogId));
        assertFalse(editor.isFinishing());
    }
}
