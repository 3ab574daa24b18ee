/*
 * Finds the receiver registered on the application for the receiver's action and checks that its
 * listener is the floating button configuration singleton. With the floating button as the
 * invocation event, the button appears on a resumed activity. It is gone from both windows while
 * the report screen is in front. It returns to the first activity once the report screen is
 * destroyed. Teardown sets shake as the event again, so the singleton's state does not carry into
 * other tests.
 */
package sdk.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.selrevel.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import app.core.events.FloatingButtonConfigHolder;

/** The receiver the SDK's start registers takes the floating button away while the report screen is open. */
@RunWith(RobolectricTestRunner.class)
public class SdkInvocationReceiverTest {

    @After
    public void tearDown() {
        FloatingButtonConfigHolder.getInstance().setInvocationEvents(InstabugInvocationEvent.SHAKE);
    }

    @Test
    public void theFloatingButtonLeavesWhileTheReportScreenIsOpenAndReturnsAfter() {
        Application context = ApplicationProvider.getApplicationContext();
        // Exactly one match is expected, so a second registration for the same action would fail
        // the count.
        List<ShadowApplication.Wrapper> receivers = shadowOf(context).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof SdkInvocationReceiver
                        && w.intentFilter.hasAction(SdkInvocationReceiver.ACTION))
                .collect(Collectors.toList());
        assertEquals(1, receivers.size());
        assertEquals(FloatingButtonConfigHolder.getInstance(),
                ((SdkInvocationReceiver) receivers.get(0).broadcastReceiver).listener);

        FloatingButtonConfigHolder.getInstance().onInvokingStateChanged(false);
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        // The button is turned on after the activity has been set up, so it must attach to the
        // activity already in front.
        FloatingButtonConfigHolder.getInstance().setInvocationEvents(InstabugInvocationEvent.FLOATING_BUTTON);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.get().getWindow().getDecorView().findViewById(R.id.instabug_floating_button));

        // The first activity is paused before the report screen starts, in the order the system
        // uses when another activity comes on top.
        app.pause();
        ActivityController<ReportingContainerActivity> report =
                Robolectric.buildActivity(ReportingContainerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(report.get().getWindow().getDecorView().findViewById(R.id.instabug_floating_button));
        assertNull(app.get().getWindow().getDecorView().findViewById(R.id.instabug_floating_button));

        // Pause, resume, then stop and destroy follow the system's order for returning to the
        // first activity. The button must be back only after the report screen is gone and the
        // looper has run.
        report.pause();
        app.resume();
        report.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.get().getWindow().getDecorView().findViewById(R.id.instabug_floating_button));
    }
}
