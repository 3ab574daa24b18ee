/*
 * Shows EditVolumeBottomSheet from an Editor fragment's child manager, passing the starting volume
 * and whether it may change as arguments. Editor implements the sheet's callback and logs every
 * call as a string, so the tests compare the whole sequence. When the volume is available, each
 * bar move is reported and Done confirms the last value. When it is not, the bar is disabled and
 * Done confirms null. In both cases the sheet reports its starting volume as a change once it
 * opens.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selrevel.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The music editor's volume sheet, opened as MusicEditorFragment opens it (with the volume and
 * availability as arguments) from a parent fragment that takes its callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class EditVolumeBottomSheetTest {

    /**
     * As the sheet's parent, Editor receives its callbacks; events keeps them in the order they
     * were called.
     */
    class Editor : Fragment(), EditVolumeBottomSheet.Callback {
        val events = mutableListOf<String>()
        override fun onVolumeChanged(value: Int) { events += "changed $value" }
        override fun onVolumeConfirmed(value: Int?) { events += "confirmed $value" }
        override fun onCancelled() { events += "cancelled" }
        override fun onAvailabilityChanged(value: Boolean) { events += "touch $value" }
    }

    // Clicks closer than the click interval are dropped, so time moves on first.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    private fun open(volume: Int, available: Boolean): Pair<Editor, EditVolumeBottomSheet> {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val editor = Editor()
        // commitNow attaches the editor at once, so its child manager can show the sheet.
        activity.supportFragmentManager.beginTransaction().add(editor, "editor").commitNow()
        val sheet = EditVolumeBottomSheet().apply {
            // The volume is an Int percentage that the bar takes as its progress, so 40 gives
            // progress 40.
            arguments = bundleOf("EXTRA_VOLUME" to volume, "EXTRA_AVAILABLE" to available)
        }
        sheet.show(editor.childFragmentManager, "EditVolumeBottomSheet")
        idle()
        return editor to sheet
    }

    @Test
    fun movingTheBarReportsTheVolumeAndDoneConfirms() {
        val (editor, sheet) = open(volume = 40, available = true)
        val bar = sheet.requireView().findViewById<SeekBar>(R.id.videoVolumeSeekBar)
        assertEquals(40, bar.progress)
        assertTrue(bar.isEnabled)

        // Setting progress in code calls the bar's listener with fromUser false; the log still
        // shows "changed 70", so the sheet reports the change either way.
        bar.progress = 70
        assertEquals(sheet.getString(R.string.number_percent, 70),
            sheet.requireView().findViewById<TextView>(R.id.videoVolumeValue).text.toString())
        sheet.requireView().findViewById<View>(R.id.volumeDoneButton).performClick()
        idle()

        // "changed 40" comes first because opening the sheet reports the starting volume; Done
        // then confirms the last value, 70.
        assertEquals(listOf("changed 40", "changed 70", "confirmed 70"), editor.events)
        // Done also dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun unavailableVolumeCannotBeChangedAndConfirmsNothing() {
        val (editor, sheet) = open(volume = 25, available = false)
        assertFalse(sheet.requireView().findViewById<SeekBar>(R.id.videoVolumeSeekBar).isEnabled)

        sheet.requireView().findViewById<View>(R.id.volumeDoneButton).performClick()
        idle()

        // A disabled sheet still reports its starting volume when it opens, but Done confirms null
        // instead of a value.
        assertEquals(listOf("changed 25", "confirmed null"), editor.events)
    }
}
