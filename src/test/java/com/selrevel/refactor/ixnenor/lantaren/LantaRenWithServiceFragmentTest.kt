/*
 * Tests opening a room by name in IxneNorActivity, with the "name" extra, against a BackendStandIn
 * per test instance. The flow runs through navigation to the live room and the start of
 * LantaRenService. It also covers the microphone prompt when RECORD_AUDIO is not granted, a stage
 * step-down that comes back as an error event, and a top banner shown while the room is paused.
 * The banner must survive an activity recreate and must close by itself after the activity stops.
 * Most tests build the room through LiveRoomFixture; the first two build the activity themselves.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.LantaRenService
import com.selrevel.refactor.ixnenor.topdialog.TopNotificationDialog
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** A room opened by name that is open to the user goes straight to the live room: it asks the server to join,
 *  then starts the voice service with the joined room and its tokens. */
@RunWith(RobolectricTestRunner::class)
class LantaRenWithServiceFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Unlike a plain `idle()`, `idleFor` moves the paused main-looper clock forward 20 ms on each
     * pass, so delayed posts also run; the total cap is 500 passes.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    @Test
    fun anOpenRoomIsJoinedAndItsVoiceServiceStarted() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // The room belongs to the second account while the signed-in user is the first, so the
        // user joins as a guest.
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With both permissions granted, nothing stops the room from going on to the service; the
        // second test leaves them out to see the prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val intent = Intent(app, IxneNorActivity::class.java).putExtra("name", "jazz-club")
        val activity = Robolectric.buildActivity(IxneNorActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val started = mutableListOf<Intent>()
        idleUntil {
            // `nextStartedService` removes each intent as it returns it, so every pass drains what
            // has been started since the last one into `started`. `generateSequence` stops at the
            // first null.
            generateSequence { shadowOf(app).nextStartedService }.forEach { started += it }
            started.any { it.component?.className == LantaRenService::class.java.name }
        }

        // The activity must have navigated on to the live-room destination rather than stopping at
        // an earlier screen.
        assertEquals(R.id.lantaRenWithServiceFragment, host.navController.currentDestination?.id)
        val room = host.childFragmentManager.primaryNavigationFragment as LantaRenWithServiceFragment
        assertEquals("Late jazz", room.getRoom().topic)
        assertNotNull(room.lantaRenViewModel.targetUser)
        // `single` also fails if the voice service was started more than once.
        val service = started.single { it.component?.className == LantaRenService::class.java.name }
        assertEquals("jazz-club", service.getStringExtra("ROOM_NAME"))
        // The extras carry the room's name and the RTM token the backend handed out on join.
        assertEquals("rtm-1", service.getStringExtra("ROOM_RTM_TOKEN"))
    }
    @Test
    fun theMicrophoneIsAskedForWhenNotYetGranted() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val app = ApplicationProvider.getApplicationContext<Application>()

        val intent = Intent(app, IxneNorActivity::class.java).putExtra("name", "jazz-club")
        val activity = Robolectric.buildActivity(IxneNorActivity::class.java, intent).setup().get()
        // Waits until the activity's most recent permission request includes RECORD_AUDIO; the
        // next line then checks that it was the only permission requested.
        idleUntil { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.RECORD_AUDIO) == true }

        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }
    @Test
    fun aRefusedStepDownFromTheStageIsReportedAsAnError() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        // Signs in as the room's owner, so the user is on the stage and has something to step down
        // from.
        val live = LiveRoomFixture(backend).open("bob@example.test", "jazz-club")

        // `demoteToAudience` returns its Job, so the test can wait for exactly that call to finish
        // before reading the event.
        val job = live.room.lantaRenViewModel.demoteToAudience()
        live.idleUntil { job.isCompleted }

        assertTrue(live.room.lantaRenViewModel.uiEvents.value is LantaRenViewModel.UiEvent.Error)
    }
    @Test
    fun aUserOnRoomEventLeavesTheRoomAsItIs() {
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("bob@example.test", "jazz-club")

        // Setting the event directly on `uiEvents` stands in for the server's event arriving.
        live.room.lantaRenViewModel.uiEvents.value = LantaRenViewModel.UiEvent.GetUserOnRoom()

        assertEquals("Late jazz", live.room.binding!!.guideContent.nameText.text.toString())
    }

    /** Opens Bob's room and shows the promotion banner while the room is paused (another window has the focus). */
    private fun showABannerWhileTheRoomIsPaused(): LiveRoomFixture {
        backend.addAccount("Bob", "bob@example.test", "secret")
        backend.addExclusiveRoom("bob@example.test", "jazz-club", "Late jazz", 0)
        val live = LiveRoomFixture(backend).open("bob@example.test", "jazz-club")
        // Pausing before the banner is shown means the dialog is added while the activity is not
        // resumed.
        live.controller.pause()
        live.room.showTopNotification(live.activity.getString(R.string.promoted_moderator))
        // The banner is a child fragment of the room fragment, not of the activity.
        assertTrue(live.idleUntil { live.room.childFragmentManager.fragments.any { it is TopNotificationDialog } })
        return live
    }

    @Test
    fun aBannerShownWhileTheRoomIsPausedLetsTheScreenBeRecreated() {
        val live = showABannerWhileTheRoomIsPaused()

        // The device is turned while the banner shows, and the banner's close timer runs out after that.
        live.controller.recreate()
        // Four seconds of looper time let the banner's delayed close run against the recreated
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))

        // Recreate builds a new activity, and the fixture's `room` getter reads `host`, so `host`
        // must point at the new nav host before `room` is used.
        live.host = live.controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        assertEquals("Late jazz", live.room.binding!!.guideContent.nameText.text.toString())
    }

    @Test
    fun aBannerShownWhileTheRoomIsPausedClosesOnItsOwnAfterTheScreenIsLeft() {
        val live = showABannerWhileTheRoomIsPaused()

        live.controller.stop()

        // Once the activity is stopped, the banner must still be removed when its timer runs out.
        assertTrue(live.idleUntil { live.room.childFragmentManager.fragments.none { it is TopNotificationDialog } })
    }
}
