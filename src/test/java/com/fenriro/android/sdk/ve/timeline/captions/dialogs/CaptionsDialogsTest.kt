/*
 * show hosts each dialog in a Parent fragment's child manager, so its answer reaches Parent, which
 * implements all three callbacks and records each answer as a string. One test checks that
 * CreateNewCaptionsDialog shows its message and reports createNew. The other shows
 * CaptionsDeleteAllDialog on the activity's own manager, with no callback, and checks that a
 * positive tap still closes it.
 */
package com.fenriro.android.sdk.ve.timeline.captions.dialogs

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selrevel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The captions editor's confirmation dialogs, shown from a parent fragment that takes their answer.
 * The delete-all and discard dialogs are reached from their sheet in ObjectEffectEditorFragmentTest;
 * nothing in the tree opens CreateNewCaptionsDialog (the object editor asks through its alert instead).
 */
@RunWith(RobolectricTestRunner::class)
class CaptionsDialogsTest {

    /**
     * Implementing every callback interface lets one parent host any of the three dialogs.
     */
    class Parent : Fragment(), CaptionsDeleteAllDialog.Callback, CaptionsDiscardDialog.Callback,
        CreateNewCaptionsDialog.Callback {
        val answers = mutableListOf<String>()
        override fun onDeleteAllCaptions() { answers += "deleteAll" }
        override fun onDiscardCaptions() { answers += "discard" }
        override fun onCreateNewCaptions() { answers += "createNew" }
    }

    private fun show(dialog: DialogFragment): Parent {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val parent = Parent()
        // commitNow attaches the parent at once, so its childFragmentManager can be used by the
        // dialog straight away.
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        dialog.show(parent.childFragmentManager, "dialog")
        ShadowLooper.idleMainLooper()
        return parent
    }

    /**
     * The views are looked up in the dialog's window, not in the fragment's view; requireDialog
     * throws if the dialog has not been created.
     */
    private fun DialogFragment.text(id: Int) = requireDialog().findViewById<TextView>(id)

    @Test
    fun createNewConfirmedTellsTheSheet() {
        val dialog = CreateNewCaptionsDialog()
        val parent = show(dialog)
        assertEquals(dialog.getString(R.string.editor_alert_previous_will_be_deleted), dialog.text(R.id.messageText).text.toString())

        dialog.text(R.id.positiveButton).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("createNew"), parent.answers)
    }

    @Test
    fun withoutAnAnswerTakerTheDialogStillCloses() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val dialog = CaptionsDeleteAllDialog()
        // Shown from the activity with no parent fragment, the dialog has nothing to take on as
        // its callback.
        dialog.show(activity.supportFragmentManager, "dialog")
        ShadowLooper.idleMainLooper()
        assertNull(dialog.callback)
        // The Dialog is kept here because requireDialog throws once the fragment has dropped its
        // dialog after dismissal.
        val shown = dialog.requireDialog()

        // This dialog's confirm button is alertPositiveButton, while CreateNewCaptionsDialog uses
        // positiveButton.
        dialog.text(R.id.alertPositiveButton).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(shown.isShowing)
    }
}
