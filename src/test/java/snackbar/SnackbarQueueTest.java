package snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toast queue: a short toast times out after 1500 ms and slides out, the next one shows; dragging holds the timeout. */
@RunWith(RobolectricTestRunner.class)
public class SnackbarQueueTest {

    private CoordinatorLayout parent;
    private SnackbarQueue queue;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new CoordinatorLayout(activity);
        activity.setContentView(parent);
        SnackbarQueue.instance = null;
        queue = SnackbarQueue.getInstance();
    }

    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aShortToastTimesOutAndTheNextShowsWhileADragHoldsTheTimeout() {
        Snackbar2 first = new Snackbar2(parent);
        Snackbar2 second = new Snackbar2(parent);
        SnackbarRecord firstRecord = new SnackbarRecord(-1, first.callback);
        SnackbarRecord secondRecord = new SnackbarRecord(4000, second.callback);

        synchronized (queue.lock) {
            queue.next = firstRecord;
            queue.showNext();
        }
        idleFor(0);
        assertSame(parent, first.layout.getParent());
        assertSame(SnackbarSwipeBehavior.class,
                ((CoordinatorLayout.LayoutParams) first.layout.getLayoutParams()).getBehavior().getClass());

        queue.next = secondRecord;
        // What the slide-in's end does: the record's timeout starts.
        queue.resumeTimeout(first.callback);
        idleFor(1499);
        assertSame(parent, first.layout.getParent());

        // The timeout posts the dismiss; the slide-out ends in hide, which shows the next one.
        idleFor(1 + Snackbar2.CHANGE_DURATION + 50);
        assertNull(first.layout.getParent());
        assertSame(secondRecord, queue.current);
        assertNull(queue.next);
        idleFor(0);
        assertSame(parent, second.layout.getParent());

        // A drag pauses the 4000 ms timeout; the release starts it again in full.
        queue.resumeTimeout(second.callback);
        SwipeDismissListener swipe = new SwipeDismissListener(second);
        idleFor(3000);
        swipe.onDragStateChanged(1);
        idleFor(5000);
        assertSame(parent, second.layout.getParent());
        swipe.onDragStateChanged(0);
        idleFor(3999);
        assertSame(parent, second.layout.getParent());
        assertEquals(secondRecord, queue.current);
        idleFor(1 + Snackbar2.CHANGE_DURATION + 50);
        assertNull(second.layout.getParent());
        assertNull(queue.current);
    }
}
