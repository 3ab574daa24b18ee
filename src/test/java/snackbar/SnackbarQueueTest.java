package snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.time.Duration;

import com.instabug.featuresrequest.ui.custom.InstaToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The toast queue: a short toast slides in once laid out, times out 1500 ms later and slides out, the next one shows; dragging holds the timeout. */
@RunWith(RobolectricTestRunner.class)
public class SnackbarQueueTest {

    private Activity activity;
    private CoordinatorLayout parent;
    private SnackbarQueue queue;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new CoordinatorLayout(activity);
        activity.setContentView(parent);
        // From here frames wait for the test to move the clock; unpaused, each frame asked for (by any view,
        // on any thread) moved the shared clock 15 ms on by itself, past the waits below.
        ShadowChoreographer.setPaused(true);
        SnackbarQueue.instance = null;
        queue = SnackbarQueue.getInstance();
    }

    /** Moves the clock on a millisecond at a time, so that each frame on the way runs. */
    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        for (long i = 0; i < ms; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    /** Advances the clock a millisecond at a time, for at most a second, until the toast has slid fully in. */
    private void idleUntilSlidIn(Snackbar2 toast) {
        boolean sliding = false;
        for (int ms = 0; ms < 1000 && !(sliding && toast.layout.getTranslationY() == 0f); ms++) {
            idleFor(1);
            sliding |= toast.layout.getTranslationY() < 0f;
        }
        assertTrue(sliding && toast.layout.getTranslationY() == 0f);
    }

    @Test
    public void aShortToastTimesOutAndTheNextShowsWhileADragHoldsTheTimeout() {
        Snackbar2 first = InstaToast.show(parent, "first", -1);
        idleFor(0);
        assertSame(parent, first.layout.getParent());
        assertSame(SnackbarSwipeBehavior.class,
                ((CoordinatorLayout.LayoutParams) first.layout.getLayoutParams()).getBehavior().getClass());

        Snackbar2 second = InstaToast.show(parent, "second", 4000);
        SnackbarRecord secondRecord = queue.next;
        // The first is laid out on the next frame and slides in; the slide-in's end starts its timeout.
        idleUntilSlidIn(first);
        idleFor(1499);
        assertSame(parent, first.layout.getParent());

        // The timeout posts the dismiss; the slide-out ends in hide, which shows the next one.
        idleFor(1 + Snackbar2.CHANGE_DURATION + 100);
        assertNull(first.layout.getParent());
        assertSame(secondRecord, queue.current);
        assertNull(queue.next);
        idleFor(0);
        assertSame(parent, second.layout.getParent());

        // A drag pauses the 4000 ms timeout; the release starts it again in full.
        SwipeDismissListener swipe = new SwipeDismissListener(second);
        idleFor(3000);
        swipe.onDragStateChanged(1);
        idleFor(5000);
        assertSame(parent, second.layout.getParent());
        swipe.onDragStateChanged(0);
        idleFor(3999);
        assertSame(parent, second.layout.getParent());
        assertEquals(secondRecord, queue.current);
        idleFor(1 + Snackbar2.CHANGE_DURATION + 100);
        assertNull(second.layout.getParent());
        assertNull(queue.current);
    }

    @Test
    public void dismissingTheOnlyToastSlidesItOut() {
        Snackbar2 only = InstaToast.show(parent, "only", -2);
        idleUntilSlidIn(only);
        only.dismiss(0);
        idleFor(Snackbar2.CHANGE_DURATION + 100);
        assertNull(only.layout.getParent());
        assertNull(queue.current);
    }

    @Test
    public void aToastTakenOffItsWindowMakesWayForTheNext() {
        Snackbar2 first = InstaToast.show(parent, "first", -2);
        idleFor(0);
        Snackbar2 second = InstaToast.show(parent, "second", -2);
        // The screen's content goes: the showing toast's layout leaves the window and the queue goes on.
        activity.setContentView(new CoordinatorLayout(activity));
        // The new content's layout holds the queue's messages until the next frame.
        idleFor(50);
        assertNull(first.layout.getParent());
        assertTrue(queue.isCurrent(second.callback));
        assertSame(parent, second.layout.getParent());
    }
}
