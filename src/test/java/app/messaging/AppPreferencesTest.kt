/*
 * Checks the preferences object exposed by ApplicationState.instance. It must be the same instance
 * the application context returns, and a value written through a separate AppPreferences wrapper
 * must be readable through it. It must also route a posted event to a listener registered for a
 * screen. The event test binds a listener to a set-up ComponentActivity and counts what arrives
 * before and after that activity is paused.
 */
package app.messaging

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import app.ixnenor.listener.IxneNorListener
import app.ui.support.NotificationPayload
import com.selrevel.refactor.ixnenor.IxneNorMessages
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.ui.base.ApplicationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The session is the app's preferences: what one screen stores, the application hands to the next. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Test
    fun theApplicationsSessionKeepsWhatWasStoredAndShowsTheUpsellTwice() {
        val app = ApplicationProvider.getApplicationContext<ApplicationState>()
        val session = ApplicationState.instance.preferences
        // The test uses assertSame rather than equality, because both paths must lead to one
        // shared object.
        assertSame(session, app.preferences)

        // A new AppPreferences over the application stores skin tone 3, and reading 3 back through
        // session shows that both wrappers see the same stored value.
        AppPreferences(app).setSkinTone(3)
        assertEquals(3, session.skinTone)

        // The upsell is due before any count and is no longer due after two calls to
        // incrementUpsellCount.
        assertTrue(session.shouldShowUpsell)
        session.incrementUpsellCount()
        session.incrementUpsellCount()
        assertFalse(session.shouldShowUpsell)
    }

    @Test
    fun aScreenThatRegisteredGetsTheGhostOutUntilItIsPaused() {
        val received = mutableListOf<IxneNorEvent>()
        // Only onDvEventReceived records anything, because the ghost-out post is the only event
        // this test sends.
        val listener = object : IxneNorListener {
            override fun onDvEventReceived(event: IxneNorEvent) { received.add(event) }
            override fun onDvPingReceived(event: IxneNorPingEvent) {}
            override fun onDvViewEventReceived(event: IxneNorViewEvent) {}
            override fun onDvStateEventReceived(event: IxneNorStateEvent) {}
            override fun onDvActionEventReceived(event: IxneNorActionEvent) {}
            override fun onDvRtmReceived(event: IxneNorRtmEvent) {}
            override fun onDvUiEventReceived(event: IxneNorUiEvent) {}
            override fun onMessageEventReceived(event: NotificationPayload) {}
            override fun onDvServiceEventReceived(event: IxneNorServiceEvent) {}
            override fun onDvServicePingReceived(event: IxneNorServicePingEvent) {}
            override fun onRtmEventReceived(rtmEvent: RTMEvent) {}
        }
        val session = ApplicationState.instance.preferences
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The activity has already been through setup(), so it is resumed when the listener is
        // bound to its lifecycle.
        session.registerLifecycleOwnerEventBus(controller.get(), listener, true)

        // Delivery happens within the post call itself: the event is in the list right away, with
        // GHOST_OUT as its message and the wasClosed flag that was passed in.
        session.postDvEventGhostOut(wasClosed = true, isCamp = false, wasRemoved = false)
        assertEquals(1, received.size)
        assertSame(IxneNorMessages.GHOST_OUT, received[0].message)
        assertTrue(received[0].wasClosed)

        // Once the activity is paused, a post made with default arguments no longer reaches the
        // listener, so the count stays at 1.
        controller.pause()
        session.postDvEventGhostOut()
        assertEquals(1, received.size)
    }
}
