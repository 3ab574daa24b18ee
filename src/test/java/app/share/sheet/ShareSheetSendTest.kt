/*
 * Checks the share sheet's send, selection-limit and copy-link paths under Robolectric. The send
 * and copy tests build a real ShareContentViewModel. All of its repositories talk through one
 * Retrofit instance to a MockWebServer. The view model is wired into ShareContentImp through the
 * Host callbacks, and each test then acts through ShareActionHandler. Because the server answers
 * the share path, the body the sheet posts can be read back and compared as JSON text. The
 * selection test needs no server: it fills selectedConversations directly and reads the limit
 * through the handler.
 */
package app.share.sheet

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.room.Room
import api.endpoints.AuthApi
import api.endpoints.ShareApi
import api.endpoints.UserApi
import app.chat.dao.ChatApi
import app.chat.model.ConversationItem
import app.chat.usecase.ChatRepositoryActions
import app.di.ShareUseCase
import app.di.UserUseCase
import app.share.ShareLinkHelper
import com.selrevel.chat.data.ChatRepository
import com.selrevel.chat.data.ChatDatabase
import com.selrevel.model.ConversationType
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.refactor.model.repository.share.ShareRepositoryImp
import com.selrevel.ui.base.ApplicationState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The share sheet sends a post to the chosen conversations as a direct message; it holds at most 10. */
@RunWith(RobolectricTestRunner::class)
class ShareSheetSendTest {

    /**
     * Only the share path gets a reply, an empty JSON object. Every other request gets a 404, so
     * no other reply can shape a test's result.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/dm/share") MockResponse().setBody("{}") else MockResponse().setResponseCode(404)
        }
    }

    /**
     * JUnit makes a new instance of the test class for each test method, so each test has its own
     * server, which is shut down here.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun sendingAPostToAConversationPostsTheDirectMessage() {
        val share = ShareContentImp()
        // The sheet needs its callbacks before it acts. Host forwards them to the view model, so a
        // send reaches ShareUseCase and the HTTP layer.
        share.callbacks = Host(viewModel())
        // Post(42) supplies the content id that must come back in the body as message_content_id
        // 42 with message_type post.
        share.contentType = ShareContentElementType.Post(42)
        // The item is a Conversation with id c-7 and user list [3]. The expected body lists c-7
        // under conversations_ids and leaves user_ids empty.
        val friend = ItemConversation("Ana", type = ConversationType.Conversation("c-7", listOf(3)))
        // The item is selected first so the test can see the selection emptied after the send.
        share.selectedConversations.add(friend)

        // The text passed here must appear as message_text in the request body.
        ShareActionHandler(share).shareToConversations(arrayOf(friend), "look")

        // Each poll waits up to two seconds for a request, then runs the main looper's pending
        // tasks so work posted there can go on. The sequence keeps polling until the share request
        // shows up and skips any other recorded request.
        val sent = generateSequence { server.takeRequest(2, TimeUnit.SECONDS).also { shadowOf(Looper.getMainLooper()).idle() } }
            .first { it.path == "/dm/share" }
        // The body is compared as one string, so the field order and the set of fields present are
        // fixed by this assertion.
        assertEquals("""{"type":"direct","conversations_ids":["c-7"],"user_ids":[],"message_content_id":42,"message_type":"post","message_text":"look"}""",
            sent.body.readUtf8())
        // After the send, the selection is expected to be empty.
        assertTrue(share.selectedConversations.isEmpty())
    }

    @Test
    fun theSheetHoldsTenConversationsAndASecondTapUnselects() {
        val share = ShareContentImp()
        val handler = ShareActionHandler(share)
        // Ten User items with ids 0 to 9 fill the sheet to its limit, so hasRoomForMore turns
        // false.
        repeat(10) { share.selectedConversations.add(ItemConversation("u$it", type = ConversationType.User(it))) }
        assertFalse(handler.hasRoomForMore())

        // A new item for user 3, converted with toShareContentItem, matches the one already
        // selected. Toggling it removes that item instead of adding one, which leaves nine and
        // makes room again.
        share.toggleConversation(ItemConversation("u3", type = ConversationType.User(3)).toShareContentItem())
        assertTrue(handler.hasRoomForMore())
        assertFalse(handler.containsConversation(3))
    }

    @Test
    fun copyLinkPutsTheLinkOnTheClipboardWhenTheHostHasNoActivity() {
        val share = ShareContentImp()
        share.callbacks = Host(viewModel())
        share.contentType = ShareContentElementType.Post(42)
        // The expected link comes from ShareLinkHelper for the same content type. The test checks
        // that the clipboard holds exactly what the helper builds.
        val link = ShareLinkHelper(ApplicationState.instance).createShareLink(2, share.contentType)

        // Host returns no activity, and in that case copy link is expected to put the link on the
        // system clipboard.
        ShareActionHandler(share).performItemAction(ShareContentItemFactory().createItem(ShareContentItemFactory.OPTION_COPY_LINK))

        val clipboard = ApplicationState.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun viewModel(): ShareContentViewModel {
        // The base URL points at the mock server, so every repository built below sends its calls
        // there.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/api/")).addConverterFactory(GsonConverterFactory.create()).build()
        val app = ApplicationState.instance
        val users = UserRepositoryImpl(app, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), app.preferences)
        // The chat repository gets an in-memory Room database, so nothing it stores outlives the
        // test.
        val chat = ChatRepository(retrofit.create(ChatApi::class.java), Room.inMemoryDatabaseBuilder(app, ChatDatabase::class.java).build())
        return ShareContentViewModel(UserUseCase(users), ShareUseCase(ShareRepositoryImp(retrofit.create(ShareApi::class.java))), ChatRepositoryActions(chat))
    }

    /** The share callbacks a screen hands to the sheet, as the feed's MainFeedShareCallbacks does. */
    private class Host(val viewModel: ShareContentViewModel) : ShareContentSheetView {
        override fun getContext(): Context = ApplicationState.instance
        /**
         * Throwing here means any path that tries to show a sheet fails the test at once.
         */
        override fun getFragmentManager(): FragmentManager = error("no sheet shown")
        override fun getConversationsLiveData(): LiveData<List<ConversationItem>> = viewModel.conversationList
        /**
         * Selection, element type and showing state are all read back from the view model, so the
         * sheet and the view model keep one shared state.
         */
        override fun getSelectedItems(): Set<ItemConversation> = viewModel.loadCheckedConversations()
        override fun getElementType(): ShareContentElementType = viewModel.loadItemType()
        override fun isShowing(): Boolean = viewModel.hasSelectedItem()
        /**
         * searchText becomes the message argument of the direct-message share. songId and uniqueId
         * pass through unchanged.
         */
        override fun showShareItems(conversations: Array<ItemConversation>, id: Int, type: String, songId: String?, uniqueId: String?, searchText: String?) =
            viewModel.shareByDmSingleMessage(conversations, id, type, uniqueId = uniqueId, songId = songId, message = searchText)
        override fun setSelected(shareContentElementType: ShareContentElementType, conversationsSelected: Set<ItemConversation>) =
            viewModel.saveSelection(shareContentElementType, conversationsSelected)
        /**
         * The null activity is what sends copy link down the clipboard path in the third test.
         */
        override fun getActivity(): FragmentActivity? = null
        override fun dismiss() {}
        override fun startIntent(intent: Intent) {}
        override fun refresh() = viewModel.reset()
    }
}
