/*
 * EditorStickersDialog is shown from a plain Editor fragment that records picked stickers. Koin is
 * wired from the SDK's definitions, plus a network interceptor driven by Robolectric's
 * connectivity shadow and an ImageLoader that returns one GIF drawable. Requests run on OkHttp
 * threads and their results come back through the main looper, so the tests poll with waitFor.
 * Each test instance starts its own giphy server, which records requests, and tearDown stops it
 * and Koin.
 */
package com.fenriro.sdk.veui.ui.sticker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.alvevo.data.source.remote.NetworkGuard
import app.alvevo.net.NetworkAvailabilityInterceptor
import app.editor.drafts.StickerEffectCreationParams
import app.editor.model.EditorConfig
import app.editor.model.StickerDataSource
import app.editor.network.StickersConfig
import app.effects.ui.EffectPickListener
import app.media.effects.ImageLoader
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import com.fenriro.sdk.core.ui.widget.EditorSearchView
import com.fenriro.sdk.veui.data.stickers.GiphyApiService
import com.fenriro.sdk.veui.di.EditorStickersViewModelDefinition
import com.fenriro.sdk.veui.di.GiphyApiServiceDefinition
import com.fenriro.sdk.veui.di.GiphyRatingDefinition
import com.fenriro.sdk.veui.di.GiphyStickerLoaderDefinition
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.giphy.GiphyStandIn

/**
 * The editor's stickers sheet over the Giphy stand-in, with the SDK's own Koin definitions for the
 * loader, its API client and the view model. The sheet's opener (the editor screen) is not in the
 * tree yet, so it is shown from a parent that takes the picked sticker, as the editor would.
 */
@RunWith(RobolectricTestRunner::class)
class EditorStickersDialogTest {

    class Editor : Fragment(), EffectPickListener {
        val picked = mutableListOf<StickerEffectCreationParams>()
        /**
         * Called with whatever the dialog hands over on a pick; the test reads picked to check the
         * size, title, id and URL.
         */
        override fun onItemSelected(item: StickerEffectCreationParams) { picked += item }
    }

    // Each sticker's preview comes back as the same 40x20 GIF, as Glide hands it over.
    class GifImages : ImageLoader {
        /**
         * Records every preview URI asked for, so the test can check which preview URL was loaded.
         */
        val asked = mutableListOf<Uri>()
        override fun loadInto(view: ImageView, uri: Uri, cropCircle: Boolean, imageWidth: Int, imageHeight: Int) {}
        override fun loadBitmap(asset: Uri, cropCircle: Boolean): Bitmap? = null
        override fun loadDrawable(view: ImageView, uri: Uri, onResourceReady: (Drawable?) -> Unit) {
            asked += uri
            val decoder = StandardGifDecoder(GifBitmapProvider(BitmapPoolAdapter()))
            decoder.read(GIF)
            // The drawable reports 40x20 and has a 40x20 first frame, so the sticker size taken
            // from it has a 2:1 aspect.
            onResourceReady(GifDrawable(view.context, decoder, UnitTransformation.get(), 40, 20, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)))
        }
        /**
         * Like loadInto and loadBitmap, this does nothing; only loadDrawable hands back an image.
         */
        override fun loadWithSize(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, circleCrop: Boolean, radius: Int, skipCache: Boolean, maxBitmapSize: Int) {}
        override fun loadWithCallbacks(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, centerCrop: Boolean, diskCacheStrategy: Int, onResourceReady: (Drawable?) -> Unit, onLoadFailed: (() -> Unit)?) {}
    }

    private companion object {
        // A 1x1 GIF.
        val GIF = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, 0x80.toByte(), 0, 0, 0, 0, 0, -1, -1, -1,
            0x21, 0xF9.toByte(), 4, 1, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B)
    }

    /**
     * A field initializer, so each test, which JUnit runs in a new instance, gets a new server
     * with no stickers or requests.
     */
    private val giphy = GiphyStandIn().start()
    private val images = GifImages()
    private val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    /**
     * Builds empty capabilities and adds the WiFi transport only when on, so offline leaves the
     * active network with no transport.
     */
    private fun online(on: Boolean) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun open(config: EditorConfig): Pair<Editor, EditorStickersDialog> {
        startKoin {
            modules(module {
                single { config }
                single { StickersConfig(get()) }
                single<Interceptor>(named("networkAvailabilityInterceptor")) {
                    // When the interceptor finds no connection, the guard throws the editor's
                    // network-unavailable exception.
                    NetworkAvailabilityInterceptor(connectivity, NetworkGuard { throw VideoEditorNetworkUnavailableException })
                }
                single<GiphyApiService>(definition = GiphyApiServiceDefinition)
                single(named("giphyRating"), definition = GiphyRatingDefinition)
                single<StickerDataSource>(definition = GiphyStickerLoaderDefinition)
                single(named("taskDelayMs")) { 500L }
                // The factory hands back the same loader every time, so asked collects all of the
                // dialog's preview requests.
                factory<ImageLoader> { images }
                viewModel<EditorStickersViewModel>(definition = EditorStickersViewModelDefinition)
            })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = Editor()
        activity.supportFragmentManager.beginTransaction().add(editor, "editor").commitNow()
        val dialog = EditorStickersDialog()
        // Shown on the editor's child fragment manager, so the editor is the dialog's parent.
        dialog.show(editor.childFragmentManager, "stickers")
        shadowOf(Looper.getMainLooper()).idle()
        return editor to dialog
    }

    // The requests go to the stand-in on OkHttp's threads; the answers come back on the main looper.
    private fun waitFor(what: () -> Boolean) {
        // Wall-clock limit of 10 seconds. Each round moves the looper clock by 100 ms and sleeps
        // 10 ms in real time so the OkHttp threads can finish; check throws "timed out" past the
        // limit.
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun EditorStickersDialog.list() = requireDialog().findViewById<RecyclerView>(R.id.editorStickersRv)

    /**
     * Counts only rows of view type 1, while itemCount counts every row.
     */
    private fun EditorStickersDialog.stickerCount() = (0 until stickersAdapter.itemCount).count { stickersAdapter.getItemViewType(it) == 1 }

    @After
    fun tearDown() {
        // Koin is stopped so the next test can start a new graph.
        stopKoin()
        giphy.stop()
    }

    /** A search text longer than the field's limit is cut to the limit instead of crashing. */
    @Test
    fun searchTextLongerThanTheLimitIsCut() {
        online(true)
        val (_, dialog) = open(EditorConfig(stickersApiKey = "key-1", giphyRating = "pg"))
        val search = dialog.requireDialog().findViewById<EditorSearchView>(R.id.editorStickersSearch)
        // A text three times the limit long is set, and only its first maxTextLength characters
        // remain.
        search.text = "cat".repeat(search.maxTextLength)
        assertEquals("cat".repeat(search.maxTextLength).take(search.maxTextLength), search.text)
    }

    @Test
    fun listsTrendingStickersThenSearchesAndHandsThePickedStickerToTheEditor() {
        online(true)
        // Three stickers with ids s0, s1 and s2; two titles contain "cat".
        listOf("Happy cat", "Dancing dog", "Sleepy cat").forEachIndexed { i, title -> giphy.addSticker("s$i", title) }
        val (editor, dialog) = open(EditorConfig(stickersApiKey = "key-1", giphyRating = "pg"))

        waitFor { dialog.stickerCount() == 3 }
        assertEquals(3, dialog.stickersAdapter.itemCount)
        // single() also checks that the list was filled by exactly one request, the trending one.
        val trending = giphy.requests().single()
        assertEquals("/v1/stickers/trending", trending.encodedPath)
        // The first page starts at offset 0 with limit 50, and the rating and API key come from
        // the config.
        assertEquals(listOf("0", "pg", "50", "key-1"), listOf("offset", "rating", "limit", "api_key").map { trending.queryParameter(it) })

        val search = dialog.requireDialog().findViewById<EditorSearchView>(R.id.editorStickersSearch)
        search.text = "cat"
        // Typing "cat" sends one more request, and the list then holds only the two cat stickers.
        waitFor { giphy.requests().size == 2 && dialog.stickerCount() == 2 }
        assertEquals("cat", giphy.requests().last().queryParameter("q"))

        val list = dialog.list()
        assertShownWithSize(list)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertShownWithSize(first)
        // The preview asked for is the first sticker's preview.gif.
        assertTrue(images.asked.first().toString().endsWith("/media/s0/preview.gif"))
        first.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // At the default sticker width (40 px here) with the GIF's 2:1 aspect, and the full-size image.
        val picked = editor.picked.single()
        // Width 40 and a 2:1 GIF give a height of 20; the title and id are those of the first
        // sticker.
        assertEquals(listOf(40, 20, "Happy cat", "s0"), listOf(picked.width, picked.height, picked.title, picked.id))
        assertTrue(picked.hiResUrl.endsWith("/media/s0/original.gif"))
        // The sheet dismisses itself after handing over the pick.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun offlineShowsNoConnectionAndRetryLoadsOnceBackOnline() {
        // Set offline before opening, so the first load already has no connection.
        online(false)
        giphy.addSticker("s1", "Wave")
        val (_, dialog) = open(EditorConfig(stickersApiKey = "key-1"))
        val noConnection = dialog.requireDialog().findViewById<View>(R.id.editorStickersNoConnection)

        // The loading placeholder is posted, so it may land after the error; the list ends empty.
        waitFor { noConnection.visibility == View.VISIBLE && dialog.stickersAdapter.itemCount == 0 }
        // The interceptor stops the request, so nothing reaches the giphy server.
        assertTrue(giphy.requests().isEmpty())

        online(true)
        // The retry click comes after going back online, so the retried request goes through.
        dialog.requireDialog().findViewById<View>(R.id.noConnectionRetryButton).performClick()

        waitFor { dialog.stickerCount() == 1 }
        // The no-connection view is hidden again once the sticker is listed.
        assertEquals(View.GONE, noConnection.visibility)
    }

    @Test
    fun noStickersWithoutAKeyTellsTheKeyIsMissing() {
        online(true)
        // The default config has no stickers API key.
        val (_, dialog) = open(EditorConfig())
        val noStickers = dialog.requireDialog().findViewById<TextView>(R.id.editorStickersNoStickers)

        // The loading placeholder is posted, so it may land after the message; the list ends empty.
        waitFor { noStickers.visibility == View.VISIBLE && dialog.stickersAdapter.itemCount == 0 }
        // The message is the missing-key text, not a general empty-result text.
        assertEquals(dialog.getString(R.string.stickers_no_key), noStickers.text.toString())
    }
}
