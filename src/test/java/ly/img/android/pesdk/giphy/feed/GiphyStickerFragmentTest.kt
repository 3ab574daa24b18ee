/*
 * Opens the photo editor with Giphy as a custom sticker category, against a GiphyStandIn instance
 * that records each request it receives. openGiphyPage sets the API key, pushes the sticker tool,
 * taps the category and returns the editor with the hosted GiphyStickerFragment. waitFor polls
 * while driving the main looper, because responses arrive on other threads. One test follows
 * trending results, a typed search and a tap that selects a sticker layer; the other uses an empty
 * key.
 */
package ly.img.android.pesdk.giphy.feed

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.util.concurrent.TimeUnit
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.giphy.model.state.GiphySettings
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity
import ly.img.android.pesdk.ui.activity.PhotoEditorOpener
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.StickerToolPanel
import ly.img.android.pesdk.ui.panels.item.CustomStickerCategoryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.giphy.GiphyStandIn

/**
 * The editor's sticker tool hosts the Giphy page (a custom sticker category): it lists the stand-in's trending
 * stickers, searches as the user types, and a tapped sticker becomes the selected sticker layer.
 */
@RunWith(RobolectricTestRunner::class)
class GiphyStickerFragmentTest {
    /**
     * Three stickers; the tests expect a search for "cat" to return two of them.
     */
    private val giphy = GiphyStandIn().start().apply {
        addSticker("cat-1", "Happy cat")
        addSticker("dog-1", "Sleepy dog")
        addSticker("cat-2", "Cat wave")
    }

    @After
    fun tearDown() {
        // Stopped after each test, since each instance of the class starts its own.
        giphy.stop()
    }

    /**
     * The only configured category is Giphy, so item 0 of the panel's adapter is its entry. The
     * idle after pushTool lets the panel be built before it is read.
     */
    private fun openGiphyPage(apiKey: String): Pair<PhotoEditorActivity, GiphyStickerFragment> {
        val settings = PhotoEditorOpener.photoSettings()
        settings.getSettings(UiConfigSticker::class.java).setStickerLists(
            CustomStickerCategoryItem("giphy", "Giphy", null, GiphyStickerFragment::class.java))
        settings.getSettings(GiphySettings::class.java).apiKey = apiKey
        val editor = PhotoEditorOpener.open(settings)
        val menu = editor.stateHandler.getStateModel(UiStateMenu::class.java)
        menu.pushTool("imgly_tool_sticker_selection")
        shadowOf(Looper.getMainLooper()).idle()
        val panel = menu.getCurrentToolPanel() as StickerToolPanel
        panel.onItemClick(panel.adapter.getItem(0))
        // Tapping the category shows the fragment under CUSTOM_STICKERS_FRAGMENT_TAG, where it is
        // looked up.
        val page = editor.supportFragmentManager.findFragmentByTag(StickerToolPanel.CUSTOM_STICKERS_FRAGMENT_TAG)
        return editor to page as GiphyStickerFragment
    }

    // The requests go to the stand-in on OkHttp's threads; the pages come back on the main looper.
    private fun waitFor(what: () -> Boolean) {
        // A 10-second wall-clock deadline. Each pass advances the main looper by 100 ms and sleeps
        // 10 ms of real time so the other threads can progress.
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun theStickerToolShowsTrendingThenSearchResultsAndATapAddsTheSticker() {
        val (editor, page) = openGiphyPage("test-key")
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)

        // Three items means the trending page has arrived.
        waitFor { page.adapter.itemCount == 3 }
        // The first request went to the trending path with the key from the settings.
        assertEquals("trending", giphy.requests()[0].pathSegments.last())
        assertEquals("test-key", giphy.requests()[0].queryParameter("api_key"))
        assertShownWithSize(list)
        // !! fails the test if position 0 has not been laid out.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertShownWithSize(first)
        assertEquals("Happy cat", first.contentDescription)

        // Setting the text starts a search; two results are expected for "cat".
        page.requireView().findViewById<EditText>(R.id.search).setText("cat")
        waitFor { page.adapter.itemCount == 2 }
        assertEquals("cat", giphy.requests().last().queryParameter("q"))
        // The typed query is also kept in GiphySettings.
        assertEquals("cat", editor.stateHandler[GiphySettings::class].searchText)

        // Drains pending layout so position 1 has a bound view holder.
        shadowOf(Looper.getMainLooper()).idle()
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertShownWithSize(second)
        // A tap on the second result must leave an image sticker layer selected.
        second.performClick()
        val layers = editor.stateHandler.getStateModel(LayerListSettings::class.java)
        assertTrue(layers.selectedLayer is ImageStickerLayerSettings)
    }

    @Test
    fun withoutAnApiKeyThePageAsksForOneAndLoadsNothing() {
        // An empty key, so the page should refuse to load.
        val (_, page) = openGiphyPage("")
        // One second of looper time gives any request or toast the chance to happen.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        assertEquals(page.getString(R.string.valid_giphy_key_error), ShadowToast.getTextOfLatestToast())
        assertEquals(0, page.adapter.itemCount)
        // No request reached the GiphyStandIn instance.
        assertTrue(giphy.requests().isEmpty())
    }
}
