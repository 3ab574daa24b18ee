/*
 * Checks under Robolectric that ConfirmDialog and ErrorDialog, once added to a FrameLayout that is
 * also set as their parent, pass the tapped answer to their callback and leave the layout empty.
 * ConfirmDialog is reused for a second tap, so between taps it has to be added and given its
 * parent again.
 */
package app.widgets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import com.selrevel.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's yes/no and error overlays report the choice and take themselves off the screen. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void agreeingReportsTrueAndTheBackdropDeclines() {
        FrameLayout screen = new FrameLayout(context);
        List<Boolean> results = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(context);
        screen.addView(dialog);
        // Adding the view is not all the dialog needs: its parent field is set as well, and after
        // each tap the screen's child count falls to zero.
        dialog.parent = screen;
        dialog.callback = results::add;

        dialog.findViewById(R.id.agreeButton).performClick();
        assertEquals(List.of(true), results);
        assertEquals(0, screen.getChildCount());

        // The agree tap took the dialog off the screen, so it is put back and its parent reset
        // before the backdrop tap. Both answers go into the same list, which is why it reads
        // [true, false].
        screen.addView(dialog);
        dialog.parent = screen;
        dialog.findViewById(R.id.notificationBackground).performClick();
        assertEquals(List.of(true, false), results);
        assertEquals(0, screen.getChildCount());
    }

    @Test
    public void theErrorOverlayIsDismissedByItsButton() {
        FrameLayout screen = new FrameLayout(context);
        List<Boolean> results = new ArrayList<>();
        ErrorDialog dialog = new ErrorDialog(context, null, 0, 4);
        screen.addView(dialog);
        dialog.parent = screen;
        // The error dialog hands its answer over as an Object through LambdaErrorCallback, so it
        // is cast to Boolean before it is recorded.
        dialog.callback = new LambdaErrorCallback(result -> results.add((Boolean) result));

        dialog.findViewById(R.id.agreeButton).performClick();
        assertEquals(List.of(true), results);
        assertEquals(0, screen.getChildCount());
    }
}
