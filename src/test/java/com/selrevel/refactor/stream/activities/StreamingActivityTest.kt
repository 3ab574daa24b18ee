/*
 * Exercises StreamingActivity as the broadcaster after going live. The tests end the stream from
 * the header, delete a comment, and send malformed Pusher events on the stream's channel. Setup
 * logs Ann in and saves her token, and it also sets the logged-in user on the ApplicationState
 * preferences. goLive builds CameraStreamActivity, fills in the title and caption, presses capture
 * and builds the broadcaster from the resulting intent. It returns once the stream model is set
 * and pusherHelper reports a subscription. Each event test delivers bad payloads, idles the main
 * looper and checks that the view-model value did not change.
 */
package com.selrevel.refactor.stream.activities

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.pusher.client.Pusher
import com.selrevel.R
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.backend.BackendStandIn

/** The broadcaster ends the stream from the header; the broadcaster deletes a comment from the stream's comments: it goes from the server and from the list. */
@RunWith(RobolectricTestRunner::class)
class StreamingActivityTest {

    private val backend = BackendStandIn().start()

    @Before
    fun logIn() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val tokens = TokenStore(ApplicationProvider.getApplicationContext())
        val auth = Retrofit.Builder().baseUrl(System.getProperty(BackendStandIn.BASE_URL_PROPERTY)!!)
            .client(OkHttpClient.Builder().addInterceptor(ApiHeaderInterceptor(tokens, "1.0", "", "")).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        // The whole login body is kept, because both its access token and its included user are
        // used below.
        val login = runBlocking { auth.login(LoginCredentials("ann@example.test", "secret")).body()!! }
        runBlocking { tokens.saveLoginToken(login.data.accessToken) }
        // Besides the token, the signed-in user is set on the shared ApplicationState preferences
        // before any screen is built.
        ApplicationState.instance.preferences.setUser(login.included.user)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // The loop returns on timeout without failing, leaving each caller's assertions to report
        // what was not reached.
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The broadcaster's screen as the go-live screen's capture button opens it, once its stream is created. */
    private fun goLive(): StreamingActivity {
        val opener = Robolectric.buildActivity(CameraStreamActivity::class.java).setup().get()
        // Idling lets work queued during setup run before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        opener.binding.tagInput.setText("Morning run")
        opener.binding.captionInput.setText("From the park")
        opener.binding.captureButton.performClick()
        // The IVS broadcast engine is native and not here: without the camera and microphone the
        // screen creates the stream but doesn't build the broadcast session.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The broadcaster is built from the intent the capture button started for a result, so it
        // carries the title and caption just entered.
        val broadcaster = Robolectric.buildActivity(StreamingActivity::class.java, shadowOf(opener).nextStartedActivityForResult.intent).setup().get()
        // Both conditions matter. The model gives the stream id and channel name the tests use,
        // and the subscription must exist before Pusher.deliver sends events to that channel.
        idleUntil { broadcaster.streamViewModel.streamingUiModel != null && broadcaster.pusherHelper.subscribed }
        return broadcaster
    }

    @Test
    fun theBroadcasterEndsTheStreamFromTheHeader() {
        val broadcaster = goLive()
        val endStream = broadcaster.binding.thirdItem.titleOne
        // This waits for layout, so the end control is checked as something a user could tap, not
        // only as present in the hierarchy.
        idleUntil { endStream.isShown && endStream.width > 0 && endStream.height > 0 }
        assertTrue("end stream is shown", endStream.isShown)
        assertTrue("end stream has a size: ${endStream.width}x${endStream.height}", endStream.width > 0 && endStream.height > 0)
        assertEquals(broadcaster.getString(R.string.live_end_stream), endStream.text.toString())

        endStream.performClick()
        // getLatestDialog returns the last dialog shown, here the confirmation opened by the
        // click.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the confirm lets the finish and the result intent be set before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(broadcaster.isFinishing)
        assertEquals("stream_closed_by_streamer", shadowOf(broadcaster).resultIntent.getStringExtra("reason"))
    }

    @Test
    fun theBroadcasterDeletesACommentFromTheListAndTheServer() {
        val broadcaster = goLive()
        // The id comes from the created stream, so the backend is asked for this stream's
        // comments.
        val streamId = broadcaster.streamViewModel.streamingUiModel!!.id

        broadcaster.binding.fifthItem.searchInput.setText("Hello all")
        broadcaster.binding.fifthItem.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val comments = broadcaster.binding.fifthItem.resultList
        // This waits until the comment is bound as row 0, the row the long click targets next.
        idleUntil { comments.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("Hello all"), backend.livestreamComments(streamId))

        // The long click on the row's live_comment_container opens a confirm dialog, and its
        // positive button asks for the delete.
        comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.live_comment_container).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait is on the adapter emptying, and the backend is checked afterwards, so both the
        // list and the server must lose the comment.
        idleUntil { comments.adapter!!.itemCount == 0 }

        assertEquals(0, comments.adapter!!.itemCount)
        assertEquals(emptyList<String>(), backend.livestreamComments(streamId))
    }

    @Test
    fun lovesEventsWithoutEntriesLeaveTheLovesAsTheyWere() {
        val broadcaster = goLive()
        // This is the count before any event, and each bad payload must leave it equal.
        val loves = broadcaster.streamViewModel.lovesCount.value
        val channel = broadcaster.streamViewModel.streamingUiModel!!.pusherChannelName

        // The two cases are an empty data array and a body that is not JSON, and neither carries
        // an entry to apply.
        Pusher.deliver(channel, "loves", "{\"data\":[]}")
        Pusher.deliver(channel, "loves", "not json")
        // Idling runs anything the deliveries posted to the main looper before the value is
        // compared.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(loves, broadcaster.streamViewModel.lovesCount.value)
    }

    @Test
    fun viewerEventsWithoutEntriesLeaveTheViewerCountAsItWas() {
        val broadcaster = goLive()
        // The count is taken before the events, so only their effect is compared.
        val viewers = broadcaster.streamViewModel.viewersCount.value
        val channel = broadcaster.streamViewModel.streamingUiModel!!.pusherChannelName

        Pusher.deliver(channel, "connection", "{\"data\":[]}")
        Pusher.deliver(channel, "connection", "not json")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(viewers, broadcaster.streamViewModel.viewersCount.value)
    }

    @Test
    fun deleteEventsWithoutACommentSelectNone() {
        val broadcaster = goLive()
        val channel = broadcaster.streamViewModel.streamingUiModel!!.pusherChannelName

        // A body that is not JSON and one whose data is null must both leave no comment selected.
        Pusher.deliver(channel, "commentDeleted", "not json")
        Pusher.deliver(channel, "commentDeleted", "{\"data\":null}")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, broadcaster.streamViewModel.commentSelected.value)
    }

    @Test
    fun aNewCommentEventThatFailsToParseAddsNoComment() {
        val broadcaster = goLive()
        val channel = broadcaster.streamViewModel.streamingUiModel!!.pusherChannelName

        // A newComment body that does not parse must leave commentPending unset, so nothing is
        // queued for the list.
        Pusher.deliver(channel, "newComment", "not json")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, broadcaster.streamViewModel.commentPending.value)
    }
}
