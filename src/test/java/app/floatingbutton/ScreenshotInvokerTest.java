/*
 * Robolectric tests of the screenshot invocation event. FloatingButtonConfigHolder is a singleton
 * shared by all tests, so setUp and tearDown clear its invoking state and tearDown puts SHAKE
 * back. Each test sets SCREENSHOT and idles so the activity's capture callback can be registered.
 * It then makes the activity report a capture and reads the next started activity from the
 * application's shadow.
 */
package app.floatingbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.core.events.FloatingButtonConfigHolder;

/** The screenshot invocation event: a screenshot the user takes of the app opens the SDK's prompt. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotInvokerTest {

    private Application context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // No SDK screen is open (an earlier test may have left one).
        FloatingButtonConfigHolder.getInstance().onInvokingStateChanged(false);
    }

    @After
    public void tearDown() {
        FloatingButtonConfigHolder.getInstance().setInvocationEvents(InstabugInvocationEvent.SHAKE);
        FloatingButtonConfigHolder.getInstance().onInvokingStateChanged(false);
    }

    /** The system tells the activity that its screen was captured, as it does on API 34+. */
    private static void systemScreenshot(Activity activity) {
        // The field is null when no capture callback is registered on this activity. Nothing is
        // called then, and the next started screen stays null.
        Object handler = ReflectionHelpers.getField(activity, "mScreenCaptureCallbackHandler");
        if (handler != null) {
            // onScreenCaptured is called directly on the test thread; the idle below runs whatever
            // that call posts to the main looper.
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(handler, "mObserver"), "onScreenCaptured");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStartedScreen() {
        Intent started = shadowOf(context).getNextStartedActivity();
        // Returns null when nothing was started, which the second test relies on.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void screenshotOfTheAppOpensPrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingButtonConfigHolder.getInstance().setInvocationEvents(InstabugInvocationEvent.SCREENSHOT);
        shadowOf(Looper.getMainLooper()).idle();

        systemScreenshot(activity);

        assertEquals(InstabugDialogActivity.class.getName(), nextStartedScreen());
    }

    @Test
    public void noPromptWhileTheSdkScreensAreOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingButtonConfigHolder.getInstance().setInvocationEvents(InstabugInvocationEvent.SCREENSHOT);
        shadowOf(Looper.getMainLooper()).idle();
        // Set after the event is on, as if an SDK screen were already open. A capture must then
        // start nothing and leave no active plugin.
        FloatingButtonConfigHolder.getInstance().onInvokingStateChanged(true);

        systemScreenshot(activity);

        assertNull(nextStartedScreen());
        assertEquals(0, FloatingButtonConfigHolder.getInstance().getActivePlugins().size());
    }
}
