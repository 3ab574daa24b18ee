/*
 * The loading sheet is shown, updated and dismissed only through LoadingScreenManager inside a
 * plain FragmentActivity, and its dialog views are read directly. The sheet is found by the tag
 * "EditorLoadingScreen", which the tests also use to confirm dismissal.
 */
package com.fenriro.sdk.veui.ui.loading

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentActivity
import app.editor.loading.sheet.LoadingScreenManager
import com.fenriro.sdk.veui.domain.LoadingType
import com.selrevel.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor's loading sheet, shown, updated and dismissed through LoadingScreenManager as the editor does. */
@RunWith(RobolectricTestRunner::class)
class EditorLoadingBottomSheetTest {

    // Clicks closer than the click interval are dropped, so time moves on first.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    @Test
    fun exportShowsItsTextsAndProgressAndCancelRunsTheCallerAction() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val fm = activity.supportFragmentManager
        val manager = LoadingScreenManager()
        // Counts calls of the cancel action handed to show.
        var cancels = 0

        manager.show(fm, LoadingType.EXPORT) { cancels++ }
        idle()
        // A second request while the sheet is attached shows nothing more.
        manager.show(fm, LoadingType.EXPORT) { cancels += 10 }
        idle()
        val sheet = fm.findFragmentByTag("EditorLoadingScreen") as EditorLoadingBottomSheet
        val dialog = sheet.requireDialog()
        assertEquals(activity.getString(R.string.loading_export_title),
            dialog.findViewById<TextView>(R.id.loadingScreenTitleView).text.toString())

        manager.setProgress(130)
        // A progress of 130 is clamped to the bar's maximum of 100.
        assertEquals(100, dialog.findViewById<AppCompatSeekBar>(R.id.loadingScreenProgressView).progress)

        dialog.findViewById<View>(R.id.loadingScreenCancelButton).performClick()
        assertEquals(1, cancels)

        manager.dismiss(fm)
        idle()
        assertNull(fm.findFragmentByTag("EditorLoadingScreen"))
    }

    @Test
    fun draftExportCannotBeCancelled() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val fm = activity.supportFragmentManager
        // A draft export is shown with an empty cancel action, since its cancel button is hidden.
        LoadingScreenManager().show(fm, LoadingType.EXPORT_DRAFT) {}
        idle()

        val dialog = (fm.findFragmentByTag("EditorLoadingScreen") as EditorLoadingBottomSheet).requireDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.loadingScreenCancelButton).visibility)
        // A draft export shows no percentage: the progress bar is indeterminate.
        assertTrue(dialog.findViewById<AppCompatSeekBar>(R.id.loadingScreenProgressView).isIndeterminate)
    }
}
