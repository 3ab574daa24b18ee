/*
 * Drives the direct-message activity under Robolectric from the inbox to the chat camera, and from
 * the capture button to the upload screen, against a backend started for each test instance.
 * openCamera does the setup that both tests share: a media provider with no rows, camera and
 * microphone permissions, two accounts with one message between them, and a login as Ann. It then
 * builds the activity, waits for the inbox row, clicks its camera icon and waits for the camera
 * provider. Each test then works the capture button and reads the upload screen's navigation
 * arguments. tearDown resets the click throttle's global before it stops the backend.
 */
package com.selrevel.chat.cameraandpicker

import com.selrevel.assertShownWithSize
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.anim.defaultDuration
import app.chat.inbox.InboxAdapter
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.conversation.ChatUploadMediaFragment
import com.selrevel.chat.inbox.ChatInboxFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** An inbox row opens the chat camera for its conversation; a photo taken there goes to the upload screen. */
@RunWith(RobolectricTestRunner::class)
class ChatCameraFragmentTest {

    /** The device's media store, with no pictures yet. */
    class EmptyMediaStore : ContentProvider() {
        /**
         * Returning true reports the provider as loaded, so the framework serves queries from it.
         */
        override fun onCreate() = true
        /**
         * Each query gets an empty cursor with the columns that were asked for, so any media
         * listing the camera screen reads has no rows.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection)
        override fun getType(uri: Uri): String? = null
        /**
         * Writes store nothing: inserts give no row address, and deletes and updates count zero
         * rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend, started
     * here and stopped in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // The throttled clicks keep their last time in a global; the next test's clock starts again near zero.
        // Reset first, so that a failing stop cannot leave it set for the next test.
        defaultDuration = 0L
        backend.stop()
    }

    /**
     * Polls at most 500 times, sleeping 20 ms of real time and then running the main looper's
     * queue, so background work such as network replies can post results. That is about 10 s at
     * most. It returns quietly if the condition never holds, and the assertion that follows
     * reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private lateinit var activity: DirectMessageActivity
    private lateinit var host: NavHostFragment
    /**
     * Empty until openCamera stores the id that the backend returned for the conversation.
     */
    private var conversationId = ""

    /** Ann's inbox row for her conversation with Bob opens the chat camera for it. */
    private fun openCamera(): ChatCameraFragment {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // "media" is the platform media store's authority, so media-store queries made in the test
        // reach EmptyMediaStore.
        Robolectric.setupContentProvider(EmptyMediaStore::class.java, "media")
        // With both permissions granted, the camera screen can go straight to its camera.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // The returned id is later compared with the conversation id in the camera's and the
        // upload screen's arguments.
        conversationId = backend.sendDirectMessage("ann@example.test", "bob@example.test", "Smile")
        // The login comes before the activity is built, so the inbox loads Ann's conversations.
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        // The adapter count changes before the list lays out its row, so the view holder is
        // awaited separately.
        idleUntil { inbox.conversationsAdapter.itemCount == 1 }
        val rows = inbox.binding.conversationsRecycler
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val conversationCamera = (rows.findViewHolderForAdapterPosition(0) as InboxAdapter.ConversationsViewHolder).binding.conversationCamera
        assertShownWithSize(conversationCamera)
        // Moves the looper clock on 2 s before the throttled click, so the click is not dropped as
        // coming too soon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        defaultDuration = 0L // the throttled click keeps its last click in one static, which earlier tests set
        conversationCamera.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Proves that the click navigated, before the primary fragment is cast to
        // ChatCameraFragment.
        assertEquals(R.id.chatCameraFragment, activity.navController.currentDestination?.id)
        val camera = host.childFragmentManager.primaryNavigationFragment as ChatCameraFragment
        assertEquals(conversationId, camera.navArgs.convId)
        // The capture button is pressed only after the screen has its camera provider, which
        // arrives some time after the looper runs.
        idleUntil { camera.cameraProvider != null }
        return camera
    }

    @Test
    fun photoTakenGoesToTheUploadScreen() {
        val camera = openCamera()

        // The move to the upload screen happens later than this click, so the test polls for it
        // instead of idling once.
        camera.binding.captureButton.performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.chatUploadMediaFragment }
        assertEquals(R.id.chatUploadMediaFragment, activity.navController.currentDestination?.id)
        val upload = host.childFragmentManager.primaryNavigationFragment as ChatUploadMediaFragment
        assertEquals(conversationId, upload.args.convId)
        assertEquals(false, upload.args.isVideo)
        // A photo goes with isVideo false and a file name ending in _pic.jpg.
        assertTrue(upload.args.mediaToUpload.endsWith("_pic.jpg"))
    }

    @Test
    fun aVideoLiftedAsItStartsIsNotSentAndAHeldOneGoesAsAVideo() {
        val button = openCamera().binding.captureButton
        // Each call builds a new ACTION_UP with down and event times 0 at point 0,0, and hands it
        // straight to the button as a lifted finger.
        val release = { button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)) }

        // The finger lifts before the recording started: nothing was recorded, so nothing goes to the upload screen.
        button.performLongClick()
        // Nothing runs between the long click and the lift, so no task the long click posted has
        // started.
        release()
        shadowOf(Looper.getMainLooper()).idle()
        // Still on the camera destination, because no upload screen was opened.
        assertEquals(R.id.chatCameraFragment, activity.navController.currentDestination?.id)

        button.performLongClick()
        // This time the looper runs between press and lift, so the recording can begin before the
        // finger lifts.
        shadowOf(Looper.getMainLooper()).idle()
        release()
        idleUntil { activity.navController.currentDestination?.id == R.id.chatUploadMediaFragment }
        val upload = host.childFragmentManager.primaryNavigationFragment as ChatUploadMediaFragment
        assertEquals(conversationId, upload.args.convId)
        // A held capture arrives as a video: isVideo true and an .mp4 file.
        assertEquals(true, upload.args.isVideo)
        assertTrue(upload.args.mediaToUpload.endsWith(".mp4"))
    }
}
