/*
 * The application object that Robolectric builds is checked for its single instance, its generated
 * component and the static context holders, and an activity's component is checked to come from
 * it. ActivityTracker is expected to hold the resumed activity and to drop it on pause. The second
 * test sets the Pusher fields by hand, connects with the app's connection listener, then moves one
 * activity to the background and back, idling the main looper for one second after each move. It
 * expects the channel to be left and the connection closed in the background, and the channel to
 * be joined again in the foreground.
 */
package com.selrevel.ui.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;
import app.core.ContextProvider2;
import app.di2.ActivityC;
import app.di2.AppComponent;
import app.di2.PusherConnectionListener;
import app.tracking.steps.activity.ActivityTracker;

import com.pusher.client.Pusher;
import com.pusher.client.connection.ConnectionState;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The application starts with its component; activities get their components from it. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStateTest {

    @Test
    public void theApplicationStartsItsComponentAndTheSdkHolders() {
        ApplicationState app = ApplicationProvider.getApplicationContext();
        assertSame(app, ApplicationState.getInstance());
        assertTrue(app.generatedComponent() instanceof AppComponent);
        // The same object on two calls shows that the component is built once and then kept.
        assertSame(app.generatedComponent(), app.generatedComponent());
        assertSame(app, AppContext.getContext());
        assertSame(app, ContextProvider2.getContext());

        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        // The activity's component manager must produce an ActivityC, built from the application's
        // component.
        assertTrue(new ActivityComponentManager(activity).generatedComponent() instanceof ActivityC);
        assertSame(activity, ActivityTracker.getCurrentActivity());
        // Pausing the only activity clears the tracker, so nothing is reported as current while no
        // activity is resumed.
        controller.pause();
        assertNull(ActivityTracker.getCurrentActivity());
    }

    @Test
    public void thePusherChannelIsLeftInTheBackgroundAndJoinedAgainInTheForeground() {
        ApplicationState app = ApplicationProvider.getApplicationContext();
        // The startup provider that the manifest declares (Robolectric doesn't start providers itself).
        Robolectric.setupContentProvider(InitializationProvider.class, "com.selrevel.androidx-startup");
        // What the landing screen does once it knows the user's channel.
        app.channelName = "private-user-7";
        // The connected flag is set to true first, so the background move has a true value to turn
        // off.
        app.pusherConnected = true;
        app.pusher = new Pusher("key");
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        // The listener is built from the application, so connection events update its fields; the
        // channel named by channelName must exist right after connect.
        app.pusher.connect(new PusherConnectionListener(app));
        assertNotNull(app.pusher.getChannel("private-user-7"));

        controller.pause().stop();
        // Runs the main-looper tasks due within one second, in which the stop's handling takes
        // effect.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(app.pusherConnected);
        assertNull(app.pusher.getChannel("private-user-7"));
        assertSame(ConnectionState.DISCONNECTED, app.pusher.getConnectionState());

        // start then resume brings the activity back to the foreground, which must reconnect and
        // subscribe to the same channel again.
        controller.start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(app.pusherConnected);
        assertNotNull(app.pusher.getChannel("private-user-7"));
    }
}
