package ly.img.android.pesdk.ui.panels

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.AppContext
import app.ui.panels.layout.FilterListAdapter
import com.selrevel.R
import com.selrevel.assertShownWithSize
import com.selrevel.refactor.stories.edit.StoriesEditorActivity
import com.selrevel.refactor.stories.edit.VideoTrimmerActivity
import com.selrevel.ui.camerax.SelrevelCameraActivity
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.backend.text_design.layout.ObviLix
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateObviLix
import ly.img.android.pesdk.ui.panels.item.ToolItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.Duration

/**
 * The text design tool ("imgly_tool_text_design"), opened from the story editor's photo editor menu
 * (StoriesEditorActivity lists it), registered by ObviLixPanelRegistry; the designs come from
 * ObviLixConfigRegistry, which the editor's event dispatcher runs on attach.
 */
@RunWith(RobolectricTestRunner::class)
class ObviLixToolPanelTest {

    private val backend = BackendStandIn().start()

    @Before
    fun setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** Story camera -> gallery -> StoriesEditorActivity -> PhotoEditorActivity on the picked photo. */
    private fun openStoryPhotoEditor(): PhotoEditorActivity {
        val camera = Robolectric.buildActivity(
            SelrevelCameraActivity::class.java,
            SelrevelCameraActivity.createIntent(ApplicationProvider.getApplicationContext(), "STORY")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        camera.binding.switchImage.performClick()
        val gallery = shadowOf(camera).nextStartedActivityForResult
        assertEquals(VideoTrimmerActivity::class.java.name, gallery.intent.component!!.className)
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().putExtra("mediaString", "file:///sdcard/DCIM/beach.jpg"))
        val stories = Robolectric.buildActivity(StoriesEditorActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java, shadowOf(stories).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    /** Taps a row of the list, as the user does. */
    private fun tap(list: RecyclerView, position: Int) {
        assertShownWithSize(list)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertShownWithSize(row)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the menu's text design item and returns the tool it opens. */
    private fun openTextDesignTool(editor: PhotoEditorActivity): ObviLixToolPanel {
        val menu = editor.stateHandler.getStateModel(UiStateMenu::class.java)
        // the menu's panel attaches from a posted step too, later on a loaded machine: wait for its list
        val ready = System.currentTimeMillis() + 10_000
        while (menu.getCurrentToolPanel().panelView?.findViewById<RecyclerView>(R.id.optionList) == null && System.currentTimeMillis() < ready) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val menuList = menu.getCurrentToolPanel().panelView.findViewById<RecyclerView>(R.id.optionList)
        val tools = (menuList.adapter as FilterListAdapter).items
        tap(menuList, tools.indexOfFirst { (it as ToolItem).id == "imgly_tool_text_design" })
        assertTrue(menu.getCurrentToolPanel() is ObviLixToolPanel)
        val panel = menu.getCurrentToolPanel() as ObviLixToolPanel
        // the panel's input field comes with its view, which may attach after the tap's frame
        val end = System.currentTimeMillis() + 10_000
        while (panel.textInputField == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return panel
    }

    private fun accept(editor: PhotoEditorActivity) {
        editor.findViewById<View>(R.id.acceptButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMenuItemOpensTheToolAndTheAcceptedTextBecomesTheSelectedTextDesignLayer() {
        val editor = openStoryPhotoEditor()
        val stateHandler = editor.stateHandler
        val menu = stateHandler.getStateModel(UiStateMenu::class.java)
        // the designs are registered on the editor's start: the first listed one is a new layer's design
        val firstId = stateHandler.getStateModel(UiConfigObviLix::class.java).getObviLixList()[0].id
        assertNotNull(stateHandler.getStateModel(AssetConfig::class.java).getAssetById(ObviLix::class.java, firstId))

        val panel = openTextDesignTool(editor)
        panel.textInputField!!.setText("Summer on the beach")
        accept(editor)

        val layers = stateHandler.getStateModel(LayerListSettings::class.java)
        assertTrue(layers.selectedLayer is ObviLixLayerSettings)
        // the selected text design names its option tool, which opens on it
        assertTrue(menu.getCurrentToolPanel() is LegacyObviLixOptionToolPanel)
        // licence: without a key the layer's values are locked, so it holds no design and no text
        val layer = layers.selectedLayer as ObviLixLayerSettings
        assertNull(layer.obviLix)
        assertEquals("", layer.text)
    }

    @Test
    fun anEmptyTextAddsNoLayer() {
        val editor = openStoryPhotoEditor()
        val layers = editor.stateHandler.getStateModel(LayerListSettings::class.java)
        val before = layers.read { it.size }

        openTextDesignTool(editor).textInputField!!.setText("   ")
        accept(editor)

        assertEquals(before, layers.read { it.size })
        assertNull(layers.selectedLayer)
        assertTrue(editor.stateHandler.getStateModel(UiStateMenu::class.java).isAtGround())
    }

    @Test
    fun aDesignChosenInTheOptionToolIsKeptForTheNextTextDesign() {
        val editor = openStoryPhotoEditor()
        val stateHandler = editor.stateHandler
        val menu = stateHandler.getStateModel(UiStateMenu::class.java)
        openTextDesignTool(editor).textInputField!!.setText("Hello")
        accept(editor)
        val options = menu.getCurrentToolPanel() as LegacyObviLixOptionToolPanel
        // the option tool attaches from a posted step (after the editor's worker thread): wait for its list
        repeat(500) { if (options.optionList?.adapter == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) } }
        assertEquals(stateHandler.getStateModel(UiConfigObviLix::class.java).getObviLixList().size,
            options.optionList.adapter!!.itemCount)

        tap(options.optionList, 2)

        val chosen = options.textDesigns[2].id
        assertEquals(chosen, stateHandler.getStateModel(UiStateObviLix::class.java).lastObviLixId)
        // licence: the locked layer ignores the new design
        assertNull((stateHandler.getStateModel(LayerListSettings::class.java).selectedLayer as ObviLixLayerSettings).obviLix)
    }
}
