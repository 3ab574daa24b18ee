/*
 * Creates a ShutterButton in code, hosts it as the content of a plain activity, and counts clicks
 * through a listener. The test reads the button's animation field before and after one click.
 */
package ly.img.android.pesdk.ui.activity.widgets.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The camera's shutter button: a click reaches the caller's listener, then the press animation starts over. */
@RunWith(RobolectricTestRunner.class)
public class ShutterButtonTest {

    @Test
    public void aClickCallsTheListenerAndRestartsTheAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShutterButton button = new ShutterButton(activity, null);
        activity.setContentView(button);
        // A one-slot array lets the lambda increment a count that the test can read afterwards.
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        // The animation must be stopped before the click; otherwise the final assertion could pass
        // without the click having restarted it.
        assertFalse(button.animation.isRunning());

        button.performClick();
        assertEquals(1, clicks[0]);
        // The running state is checked only after idling the main looper, so any restart posted by
        // the click has run by then.
        ShadowLooper.idleMainLooper();

        assertTrue(button.animation.isRunning());
    }
}
