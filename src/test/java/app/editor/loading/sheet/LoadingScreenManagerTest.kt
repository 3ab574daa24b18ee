/*
 * Shows LoadingScreenManager's sheet over a bare FragmentActivity and inspects it through the
 * latest Robolectric dialog. For the import type, the sheet shows the import title, takes progress
 * given both before and after it is drawn, and reports a cancel click to the callback passed to
 * show. For the draft export type, the cancel button is hidden, and a back press is expected to
 * leave the dialog open without calling that callback.
 */
package app.editor.loading.sheet

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenriro.sdk.veui.domain.LoadingType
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoadingScreenManagerTest {

    private fun host(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The Material theme is applied before setup() runs onCreate, because the sheet's Material
        // views need it to inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    // Clicks closer than the click interval are dropped, so time moves on first.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    @Test
    fun showsTheImportProgressAndCancels() {
        val activity = host()
        var cancelled = false
        val manager = LoadingScreenManager()

        manager.show(activity.supportFragmentManager, LoadingType.IMPORT) { cancelled = true }
        // There is no idle between show and this call, so the sheet is not yet on screen when the
        // value 40 arrives.
        manager.setProgress(40)
        idle()
        // getLatestDialog returns the most recently shown dialog, which here is the sheet opened
        // by show.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.loading_import_title), dialog.findViewById<TextView>(R.id.loadingScreenTitleView).text.toString())
        // Progress sent before the sheet's view existed is applied when it shows; later values are clamped to 0..100.
        assertEquals(40, dialog.findViewById<SeekBar>(R.id.loadingScreenProgressView).progress)
        manager.setProgress(130)
        assertEquals(100, dialog.findViewById<SeekBar>(R.id.loadingScreenProgressView).progress)

        dialog.findViewById<View>(R.id.loadingScreenCancelButton).performClick()
        assertTrue(cancelled)
    }

    @Test
    fun aDraftExportCannotBeCancelled() {
        val activity = host()
        var cancelled = false

        LoadingScreenManager().show(activity.supportFragmentManager, LoadingType.EXPORT_DRAFT) { cancelled = true }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // GONE rather than INVISIBLE, so the hidden button also takes no space in the sheet.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.loadingScreenCancelButton).visibility)
        // The back press goes to the dialog itself. For a draft export, the test expects the
        // dialog to stay shown and the callback never to run.
        dialog.onBackPressed()
        assertFalse(cancelled)
        assertTrue(dialog.isShowing)
    }
}
