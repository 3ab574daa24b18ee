/*
 * Robolectric tests of the floating button. Each test builds a plain Activity, sets
 * FLOATING_BUTTON on the FloatingButtonConfigHolder singleton and runs the main looper, then looks
 * the button up by id in the activity's decor view. The holder and StateManager are shared for the
 * whole process, so tearDown puts SHAKE and ENABLED back. Otherwise a later test would start with
 * the button event on or the SDK disabled.
 */
package app.floatingbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.InstabugState;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.selrevel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.StateManager;
import app.core.events.FloatingButtonConfigHolder;

/** The floating button invocation event puts the button on the screen; a tap opens the SDK's prompt. */
@RunWith(RobolectricTestRunner.class)
public class FloatingButtonTest {

    @After
    public void tearDown() {
        FloatingButtonConfigHolder.getInstance().setInvocationEvents(InstabugInvocationEvent.SHAKE);
        StateManager.getInstance().setState(InstabugState.ENABLED);
    }

    @Test
    public void floatingButtonOpensPrompt() {
        Application context = ApplicationProvider.getApplicationContext();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        FloatingButtonConfigHolder.getInstance().setInvocationEvents(InstabugInvocationEvent.FLOATING_BUTTON);
        // The lookup below only finds the button once work posted to the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        View button = activity.getWindow().getDecorView().findViewById(R.id.instabug_floating_button);
        assertNotNull(button);
        // The holder's first active plugin is cast to FloatingButtonManager so the test can read
        // the position it gave the button.
        FloatingButtonHost host = FloatingButtonConfigHolder.getInstance().getActivePlugins().get(0);
        // Placed at the configured (right) edge, 250 px down.
        assertEquals(((FloatingButtonManager) host).screenWidth + 10, ((FloatingButtonManager) host).buttonX);
        assertEquals(250, ((FloatingButtonManager) host).buttonY);

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Pops the next intent started through the application; the tap must have started the
        // SDK's dialog activity.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(InstabugDialogActivity.class.getName(), started.getComponent().getClassName());
        // After the tap the container is gone from this screen. The holder's weak reference still
        // holds the same host, so the plugin outlives the hidden button.
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.instabug_fab_container));
        assertSame(host, FloatingButtonConfigHolder.getInstance().floatingButtonReference.get());
    }

    @Test
    public void theButtonMovesToTheScreenInFront() {
        // No SDK screen is open (an earlier test may have left one).
        FloatingButtonConfigHolder.getInstance().onInvokingStateChanged(false);
        // The controller is kept so this first screen can be paused and stopped below.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        FloatingButtonConfigHolder.getInstance().setInvocationEvents(InstabugInvocationEvent.FLOATING_BUTTON);
        shadowOf(Looper.getMainLooper()).idle();

        // The first screen opens a second one.
        first.pause();
        // Pausing the first screen, creating the second, then stopping the first follows the
        // lifecycle order of one activity opening another. The button must leave the first screen
        // and appear on the second.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        first.stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(first.get().getWindow().getDecorView().findViewById(R.id.instabug_floating_button));
        assertNotNull(second.getWindow().getDecorView().findViewById(R.id.instabug_floating_button));
    }

    @Test
    public void noButtonWhileSdkDisabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The state is set before the event is turned on, so turning the event on must check the
        // state itself: no button is added and no plugin becomes active.
        StateManager.getInstance().setState(InstabugState.DISABLED);

        FloatingButtonConfigHolder.getInstance().setInvocationEvents(InstabugInvocationEvent.FLOATING_BUTTON);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getWindow().getDecorView().findViewById(R.id.instabug_floating_button));
        assertEquals(0, FloatingButtonConfigHolder.getInstance().getActivePlugins().size());
    }
}
