package com.selrevel.refactor.directvoice.preview

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** A room opened by name that is still locked for the user goes to its preview: the topic, the people in it
 *  and the unlock offer instead of the join button; the back arrow returns to the room list. A room that is gone
 *  shows the server's answer. The offer's subscribe control opens the subscription to the room's owner. */
@RunWith(RobolectricTestRunner::class)
class PreviewRoomFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Gives up quietly after at most 500 rounds of about 20 ms sleep (roughly 10 s) and never
     * fails by itself, so a timeout surfaces in the assertions that follow.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        // The condition is checked before sleeping, so one that already holds returns at once;
        // waited++ compares the old value, allowing exactly 500 rounds.
        while (!condition() && waited++ < 500) {
            // The sleep lets replies arrive on their worker threads; the idle then runs whatever
            // they posted to the main thread.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aLockedRoomOpensItsPreview() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // Bob owns the exclusive room and Ann is the viewer, which is what keeps it locked for
        // her.
        backend.addExclusiveRoom("bob@example.test", "vip-lounge", "Late jazz", 50)
        // runBlocking makes the login finish before the activity is built.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val intent = Intent(ApplicationProvider.getApplicationContext(), IxneNorActivity::class.java)
            .putExtra("name", "vip-lounge")
        val activity = Robolectric.buildActivity(IxneNorActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // The as? cast yields null, and so false, while another destination is primary; the loop
        // stops once the preview is primary and its userRole reads 3.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? PreviewRoomFragment)?.userRole == 3 }

        val preview = host.childFragmentManager.primaryNavigationFragment as PreviewRoomFragment
        assertEquals("Late jazz", preview.binding.header.nameText.text.toString())
        assertEquals("1", preview.binding.secondText.text.toString())
        assertEquals(1, preview.binding.header.commentsList.adapter!!.itemCount)
        // A hidden firstText together with a visible unlock view is the locked layout, in place of
        // the join button.
        assertEquals(View.GONE, preview.binding.firstText.visibility)
        assertEquals(View.VISIBLE, preview.binding.root.findViewById<View>(R.id.unlock).visibility)

        // firstImage acts as the back arrow; the idle runs the navigation before the destination
        // is read.
        preview.binding.firstImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.roomsFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun subscribingToTheOwnerOfALockedRoomOpensTheSubscription() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "vip-lounge", "Late jazz", 50)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        val intent = Intent(ApplicationProvider.getApplicationContext(), IxneNorActivity::class.java)
            .putExtra("name", "vip-lounge")
        val activity = Robolectric.buildActivity(IxneNorActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? PreviewRoomFragment)?.userRole == 3 }

        // the unlock offer's subscribe control (unlockcontent's subscribe) holds its icon and its word
        val preview = host.childFragmentManager.primaryNavigationFragment as PreviewRoomFragment
        // The lookup is scoped to the unlockContent view, so it finds the subscribe control inside
        // the unlock offer rather than any other view with that id.
        val subscribe = preview.binding.unlockContent.findViewById<View>(R.id.subscribe)
        assertShownWithSize(subscribe)
        subscribe.performClick()

        // Robolectric records started intents without running them; if nothing was started, the
        // null component makes the comparison fail.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SubscribeToUserActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun aRoomThatIsGoneShowsTheServersAnswer() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }

        // gone-room was never seeded, so the backend has no room by that name.
        val intent = Intent(ApplicationProvider.getApplicationContext(), IxneNorActivity::class.java)
            .putExtra("name", "gone-room")
        Robolectric.buildActivity(IxneNorActivity::class.java, intent).setup()
        // getTextOfLatestToast is null until a toast appears, hence the == true comparison.
        idleUntil { ShadowToast.getTextOfLatestToast()?.contains("No such room.") == true }

        // The wait can time out without failing, so the toast text is asserted again here.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No such room."))
    }
}
