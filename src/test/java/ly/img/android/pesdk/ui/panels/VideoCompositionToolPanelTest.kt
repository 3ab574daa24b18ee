package ly.img.android.pesdk.ui.panels

import android.app.Activity
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.core.AppContext
import ly.img.android.pesdk.VideoEditorSettingsList
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.activity.ImgLyIntent
import ly.img.android.pesdk.ui.activity.VideoEditorActivity
import ly.img.android.pesdk.ui.activity.VideoEditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.widgets.TrimSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import unnamed.TrimCallback

/**
 * The video editor's composition tool ("imgly_tool_composition", CompositionPanelRegistry) with
 * its clip trim panel and the video library, in the editor that VideoEditorBuilder opens on a
 * clip. The composition feature needs the licence: without one the tool stays closed and the
 * clip list can't be changed; a clip's trim on the trim slider keeps its limits.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCompositionToolPanelTest {

    private lateinit var editor: VideoEditorActivity
    private lateinit var stateHandler: StateHandler

    @Before
    fun openTheVideoEditor() {
        AppContext.init(ApplicationProvider.getApplicationContext())
        // the editor reads the clip's track on a worker thread, and the composition seeds its part from it once read
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(ApplicationProvider.getApplicationContext(), Uri.parse("file:///sdcard/DCIM/clip.mp4"), null),
            MediaFormat.createVideoFormat("video/avc", 720, 1280).apply { setLong(MediaFormat.KEY_DURATION, 10_000_000L) }, ByteArray(0))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val settings = VideoEditorSettingsList()
        settings.getSettings(LoadSettings::class.java).source = Uri.parse("file:///sdcard/DCIM/clip.mp4")
        VideoEditorBuilder(host).withSettingsList(settings)
            .startWithPermissions(ImgLyIntent.ActivityDelegator(host), 1, arrayOf())
        val started = shadowOf(host).nextStartedActivity
        editor = Robolectric.buildActivity(VideoEditorActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        stateHandler = editor.stateHandler
    }

    @Test
    fun theCompositionToolIsRegisteredButStaysClosedWithoutALicence() {
        assertEquals(VideoCompositionToolPanel::class.java, UiState.getPanelData("imgly_tool_composition")!!.panelClass)
        assertEquals(VideoCompositionTrimToolPanel::class.java, UiState.getPanelData("imgly_tool_composition_trim")!!.panelClass)
        assertEquals(VideoLibraryToolPanel::class.java, UiState.getPanelData("imgly_tool_video_library")!!.panelClass)
        // the default menu offers the tool only with the composition feature
        val menuItems = stateHandler.getStateModel(UiConfigMainMenu::class.java).toolList.map { it.id }
        assertFalse(menuItems.contains("imgly_tool_composition"))

        val menu = stateHandler.getStateModel(UiStateMenu::class.java)
        menu.pushTool("imgly_tool_composition")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.isAtGround())
        assertTrue(menu.getCurrentToolPanel() is MenuToolPanel)

        assertFalse(VideoLibraryToolPanel.openIfEnabled(stateHandler))
        assertTrue(menu.isAtGround())
    }

    @Test
    fun aClipKeepsHalfASecondBetweenItsTrimHandles() {
        val part = tenSecondClip()
        val slider = TrimSlider(editor, null)
        slider.selectedVideo = part
        slider.setPadding(50, 0, 50, 0)
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 1000, 100)

        // the start handle dragged past the end stops 500 ms before it
        drag(slider, 40f, 1000f)
        assertEquals(9_500_000_000L, part.sourceStart)
        // the end handle dragged to the very start stops 500 ms after the start
        drag(slider, 960f, 0f)
        assertEquals(10_000_000_000L, part.sourceEnd)
        // the start handle dragged before the clip stops at its beginning
        drag(slider, 895f, -200f)
        assertEquals(0L, part.sourceStart)
    }

    @Test
    fun withoutALicenceClipsAreNeitherAddedNorDeleted() {
        val composition = stateHandler.getStateModel(VideoCompositionSettings::class.java)
        val before = composition.videosValue.size

        composition.addVideo(VideoCompositionSettings.VideoPart(VideoSource.create(Uri.parse("file:///sdcard/DCIM/second.mp4")), 0, 4_000_000_000L))
        assertEquals(before, composition.videosValue.size)

        // the clip trim panel's delete option on a selected clip
        val part = tenSecondClip()
        stateHandler.getStateModel(VideoState::class.java).selectedPart = part
        TrimCallback(VideoCompositionTrimToolPanel(stateHandler), 10)
            .onItemClick(QuickOptionItem(3, com.selrevel.R.string.pesdk_editor_title_name, null))
        assertEquals(before, composition.videosValue.size)
        assertTrue(stateHandler.getStateModel(UiStateMenu::class.java).isAtGround())
    }

    private fun tenSecondClip(): VideoCompositionSettings.CompositionPart {
        val part = VideoCompositionSettings.CompositionPart(
            VideoCompositionSettings.VideoPart(VideoSource.create(Uri.parse("file:///sdcard/DCIM/clip.mp4")), 0, 10_000_000_000L))
        part.videoSource.durationInNanoseconds = 10_000_000_000L
        return part
    }

    /** Presses at [fromX], moves to [toX] and lets go, as the user drags a handle. */
    private fun drag(slider: TrimSlider, fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            val event = MotionEvent.obtain(time, time, action, x, 50f, 0)
            slider.dispatchTouchEvent(event)
            event.recycle()
        }
    }
}
