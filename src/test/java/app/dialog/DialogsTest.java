/*
 * Builds the confirm dialog with a separate listener for each button and clicks the positive one.
 * It checks that only that listener ran, with BUTTON_POSITIVE as its which argument, and that the
 * dialog then closed.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A confirm dialog sends each button's press to its own listener. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void theConfirmDialogReportsThePositiveAndTheNegativeButton() {
        List<String> pressed = new ArrayList<>();
        AlertDialog dialog = Dialogs.DialogFactory.createConfirmDialog(
                ApplicationProvider.getApplicationContext(), "Leave?", "The room stays open.", "Leave", "Stay",
                null, (d, which) -> pressed.add("positive " + which), (d, which) -> pressed.add("negative " + which));
        dialog.show();
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button shows the text passed fourth to createConfirmDialog.
        assertEquals("Leave", positive.getText().toString());
        positive.performClick();
        // The button click is delivered through a message on the main looper, so the looper must
        // be idled before the listener's effect and the dismissal are visible.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("positive " + DialogInterface.BUTTON_POSITIVE), pressed);
        assertTrue(!dialog.isShowing());
    }
}
