/*
 * Checks the audio overlay tool in a video editor reached through the app's StoriesEditorActivity,
 * and the audio quick options a fresh video settings list builds. The first test starts
 * StoriesEditorActivity with a clip path extra, takes the intent it records and builds
 * VideoEditorActivity from it. It then checks the tool's registration and its absence from the
 * main menu. It also checks that pushing the tool leaves the stack at the main menu with no
 * overlay set. The second test reads UiConfigAudio from a new VideoEditorSettingsList, without any
 * activity, and checks its quick option layout.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.AppContext
import com.selrevel.refactor.stories.edit.StoriesEditorActivity
import ly.img.android.pesdk.VideoEditorSettingsList
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.ui.activity.VideoEditorActivity
import ly.img.android.pesdk.ui.model.state.UiConfigAudio
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video editor's audio overlay tool ("imgly_tool_audio_overlay_options", AudioPanelRegistry),
 * reached in the editor that StoriesEditorActivity starts on a clip. Its feature (AUDIO) needs the
 * licence: without one, asking for the tool leaves the editor on its main menu.
 */
@RunWith(RobolectricTestRunner::class)
class AudioOverlayOptionsToolPanelTest {

    @Before
    fun setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun theAudioToolIsRegisteredButStaysClosedWithoutALicence() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoriesEditorActivity::class.java)
            .putExtra("image_file", "file:///sdcard/DCIM/clip.mp4")
        val stories = Robolectric.buildActivity(StoriesEditorActivity::class.java, intent).setup().get()
        // The looper is idled so any start posted during setup is recorded before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the recorded intent, so it is read once and kept for both
        // the class check and the build.
        val started = shadowOf(stories).nextStartedActivity
        assertEquals(VideoEditorActivity::class.java.name, started.component!!.className)
        val editor = Robolectric.buildActivity(VideoEditorActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val stateHandler = editor.stateHandler

        // getPanelData gives null for an unregistered id; the !! turns that into a
        // NullPointerException, which fails the test.
        assertEquals(AudioOverlayOptionsToolPanel::class.java, UiState.getPanelData("imgly_tool_audio_overlay_options")!!.panelClass)
        // the app's own editor menu offers no audio item
        val menuItems = stateHandler.getStateModel(UiConfigMainMenu::class.java).toolList.map { it.id }
        assertFalse(menuItems.contains("imgly_tool_audio_overlay_options"))

        val menu = stateHandler.getStateModel(UiStateMenu::class.java)
        menu.pushTool("imgly_tool_audio_overlay_options")
        shadowOf(Looper.getMainLooper()).idle()

        // Both checks are needed: isAtGround shows nothing was stacked, and the panel type shows
        // the ground is the main menu.
        assertTrue(menu.isAtGround())
        assertTrue(menu.getCurrentToolPanel() is MenuToolPanel)
        // A null overlay shows the refused push also left no audio track set.
        assertNull(stateHandler.getStateModel(AudioOverlaySettings::class.java).audioOverlay)
    }

    @Test
    fun theAudioQuickOptionsAreDeleteAndPlayPauseInTwoGroupsAndAnEmptyPaddedOne() {
        // A new settings list is enough here, since the quick option list is read from
        // configuration alone, without opening an editor.
        val options: List<OptionItem> = VideoEditorSettingsList().getSettings(UiConfigAudio::class.java).quickOptionList
        // groups [delete], [play/pause], [] : each group padded to one option, fills between groups
        assertEquals(5, options.size)
        assertTrue(options[0] is QuickOptionItem && options[0].optionType == 1)
        assertTrue(options[1] is SpaceFillItem)
        assertTrue(options[2] is ToggleOption && options[2].optionType == 0)
        assertTrue(options[3] is SpaceFillItem)
        // Traced: delete (1) and fill, play/pause (1) and fill, then the empty group's padding as
        // item 5; that padding is a SpaceItem of 48 units.
        assertEquals(48, (options[4] as SpaceItem).units)
    }
}
