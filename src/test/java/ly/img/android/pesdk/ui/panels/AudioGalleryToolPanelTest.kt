package ly.img.android.pesdk.ui.panels

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.core.AppContext
import com.selrevel.R
import com.selrevel.refactor.stories.edit.StoriesEditorActivity
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.ui.activity.VideoEditorActivity
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The video editor's audio gallery ("imgly_tool_audio_gallery", AudioPanelRegistry): the audio
 * overlay tool pushes it while no track is set. Both need the licence's AUDIO feature, so in the
 * app (no key) the gallery is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AudioGalleryToolPanelTest {

    @Before
    fun setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** StoriesEditorActivity on a clip starts the video editor. */
    private fun openVideoEditor(): VideoEditorActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoriesEditorActivity::class.java)
            .putExtra("image_file", "file:///sdcard/DCIM/clip.mp4")
        val stories = Robolectric.buildActivity(StoriesEditorActivity::class.java, intent).setup().get()
        idle()
        val editor = Robolectric.buildActivity(VideoEditorActivity::class.java, shadowOf(stories).nextStartedActivity).setup().get()
        idle()
        return editor
    }

    @Test
    fun theOverlayToolWithNoTrackAsksForTheGalleryWhichTheLicenceRefuses() {
        val editor = openVideoEditor()
        val stateHandler = editor.stateHandler
        assertEquals(AudioGalleryToolPanel::class.java, UiState.getPanelData("imgly_tool_audio_gallery")!!.panelClass)

        // the overlay tool's own setup on its layout, with no track set
        val overlay = AudioOverlayOptionsToolPanel(stateHandler)
        val view = LayoutInflater.from(editor).inflate(R.layout.imgly_panel_tool_audio_composition, null)
        overlay.preAttach(editor, view)
        ShadowLog.clear()
        overlay.onAttached(editor, view)
        idle()

        assertTrue(ShadowLog.getLogsForTag("IMGLY").any { it.msg == "Your license do not cover this feature" })
        assertTrue(stateHandler[UiStateMenu::class].getCurrentToolPanel() is MenuToolPanel)
        assertNull(stateHandler[AudioOverlaySettings::class].audioOverlay)
    }
}
