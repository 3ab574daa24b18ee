/*
 * Walks the photo-sending path in DirectMessageActivity against a BackendStandIn: inbox row,
 * conversation, media selector, upload screen and back to the conversation. A ContentProvider
 * registered under the "media" authority acts as the device's media store and answers every query
 * with one row describing a file the test writes to the cache directory. The shared picture field
 * carries that file from the test to the provider. After each navigation the test idles the main
 * looper, and passTime moves the looper clock on before throttled clicks. At the end the test asks
 * the backend which media were stored for the conversation.
 */
package com.selrevel.chat.mediaselector

import com.selrevel.assertShownWithSize
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.anim.defaultDuration
import app.chat.inbox.InboxAdapter
import app.chat.mediaselector.ImageViewHolder
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.conversation.ChatUploadMediaFragment
import com.selrevel.chat.conversation.ConversationFragment
import com.selrevel.chat.inbox.ChatInboxFragment
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The conversation's photo button lists the device's pictures; the one picked goes through the upload screen to the server. */
@RunWith(RobolectricTestRunner::class)
class MediaSelectorFragmentTest {

    /** The device's media store, holding one picture. */
    class OnePictureMediaStore : ContentProvider() {
        /**
         * Returning true reports the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * The uri, selection, args and sort are ignored, and the cursor has exactly the requested
         * columns with one row filled column by column. Unknown columns get 0, and a null
         * projection throws at the !!.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            cursor.addRow(projection!!.map { column ->
                when (column) {
                    MediaStore.MediaColumns._ID -> 1L
                    MediaStore.MediaColumns.DATA -> picture.path
                    MediaStore.MediaColumns.DISPLAY_NAME -> picture.name
                    // The folder name column gets "Camera".
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME -> "Camera"
                    // Gives the real file's length, the 2048 bytes the test writes.
                    MediaStore.MediaColumns.SIZE -> picture.length()
                    MediaStore.MediaColumns.MIME_TYPE -> "image/png"
                    else -> 0
                }
            }.toTypedArray())
            return cursor
        }
        /**
         * The other operations change nothing and return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Set in the test before the provider is registered. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var picture: File
    }

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // The throttled clicks keep their last time in a global; the next test's clock starts again near zero.
        // Reset first, so that a failing stop cannot leave it set for the next test.
        defaultDuration = 0L
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        var waited = 0
        while (!condition() && waited++ < 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // Clicks are throttled against the clock: let some time pass before each.
    private fun passTime() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun pickedPictureIsUploadedToTheConversation() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Writes 2048 bytes whose values cycle through the byte range, since toByte wraps: index
        // 200 becomes -56.
        picture = File(context.cacheDir, "beach.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Registers the provider under the "media" authority, the one MediaStore content URIs use,
        // so the selector's queries reach it.
        Robolectric.setupContentProvider(OnePictureMediaStore::class.java, "media")
        // Grants both permission names, so the selector's check passes whichever one it asks for.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        // sendDirectMessage returns the conversation id, which is used at the end to look up the
        // stored media.
        val conversationId = backend.sendDirectMessage("ann@example.test", "bob@example.test", "Here is the photo")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        val activity = Robolectric.buildActivity(DirectMessageActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        val inbox = host.childFragmentManager.primaryNavigationFragment as ChatInboxFragment
        idleUntil { inbox.conversationsAdapter.itemCount == 1 }
        val rows = inbox.binding.conversationsRecycler
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        // The test opens the conversation by tapping the row's conversation image.
        val conversationImage = (rows.findViewHolderForAdapterPosition(0) as InboxAdapter.ConversationsViewHolder).binding.conversationImage
        assertShownWithSize(conversationImage)
        passTime()
        conversationImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val conversation = host.childFragmentManager.primaryNavigationFragment as ConversationFragment
        // Waits for the conversation's one message to be listed before using its buttons.
        idleUntil { conversation.binding.conversationRecycler.adapter?.itemCount == 1 }

        assertShownWithSize(conversation.binding.photo)
        // The photo button is expected to open the media selector destination.
        conversation.binding.photo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mediaSelectorFragment, activity.navController.currentDestination?.id)
        val selector = host.childFragmentManager.primaryNavigationFragment as MediaSelectorFragment
        val gallery = selector.binding.gallery
        // The provider's single row gives the gallery one item.
        idleUntil { gallery.adapter?.itemCount == 1 }
        // The folder spinner reports its first folder once it is laid out, and that rebuilds the grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Waits for the grid rebuilt after the folder report to bind its first view holder again.
        idleUntil { gallery.findViewHolderForAdapterPosition(0) != null }
        val thumbnail = (gallery.findViewHolderForAdapterPosition(0) as ImageViewHolder).galleryImage
        assertShownWithSize(thumbnail)
        // Tapping the thumbnail selects it, and the next button is expected to be enabled
        // afterwards.
        thumbnail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, selector.binding.nextButton.isEnabled)
        selector.binding.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.chatUploadMediaFragment, activity.navController.currentDestination?.id)
        val upload = host.childFragmentManager.primaryNavigationFragment as ChatUploadMediaFragment
        // The upload screen receives the picked file's path as its mediaToUpload argument.
        assertEquals(picture.path, upload.args.mediaToUpload)
        passTime()
        upload.binding.send.performClick()
        // Waits for the return to the conversation before asking the backend what it stored.
        idleUntil { activity.navController.currentDestination?.id == R.id.conversationFragment }
        assertEquals(R.id.conversationFragment, activity.navController.currentDestination?.id)
        val sent = backend.directMessageMedia(conversationId)
        assertEquals(1, sent.size)
        // The stored media path is expected to end in /media/dm/ followed by the original file
        // name.
        assertEquals(true, sent[0].endsWith("/media/dm/beach.png"))
    }
}
