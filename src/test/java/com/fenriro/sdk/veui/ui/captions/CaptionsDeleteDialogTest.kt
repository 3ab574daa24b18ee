/*
 * Shows CaptionsDeleteDialog from a host fragment's child manager and clicks its three buttons.
 * The two delete buttons report to the host's Callback and leave the dialog open; only Cancel
 * dismisses it.
 */
package com.fenriro.sdk.veui.ui.captions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selrevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The editor's captions delete dialog reports delete-all or delete-selected to the fragment that
 * shows it (the object effect editor's Delete on a caption, ObjectEffectEditorFragmentTest);
 * only Cancel closes it.
 */
@RunWith(RobolectricTestRunner::class)
class CaptionsDeleteDialogTest {

    /**
     * Records each callback in the order it arrives, so one list shows both which choices were
     * reported and their order.
     */
    class Editor : Fragment(), CaptionsDeleteDialog.Callback {
        val answers = mutableListOf<String>()
        override fun onDeleteAllClicked() { answers += "all" }
        override fun onDeleteSelectedClicked() { answers += "selected" }
    }

    @Test
    fun deleteChoicesGoToTheEditorAndCancelCloses() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val editor = Editor()
        // commitNow attaches the host at once, so its childFragmentManager can show the dialog.
        activity.supportFragmentManager.beginTransaction().add(editor, "editor").commitNow()
        val dialog = CaptionsDeleteDialog()
        dialog.show(editor.childFragmentManager, "CaptionsDeleteDialog")
        // Runs the show transaction, so requireDialog returns the shown dialog.
        ShadowLooper.idleMainLooper()
        val shown = dialog.requireDialog()

        shown.findViewById<View>(R.id.alertDeleteSelectedButton).performClick()
        shown.findViewById<View>(R.id.alertDeleteAllButton).performClick()
        ShadowLooper.idleMainLooper()
        // Both choices arrive in click order, and the dialog is still showing after both.
        assertEquals(listOf("selected", "all"), editor.answers)
        assertTrue(shown.isShowing)

        shown.findViewById<View>(R.id.alertCancelButton).performClick()
        ShadowLooper.idleMainLooper()
        // Cancel is the button that closes the dialog.
        assertFalse(shown.isShowing)
    }
}
