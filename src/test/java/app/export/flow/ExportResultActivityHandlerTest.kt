/*
 * Runs ExportResultActivityHandler.finishWithResult on a freshly set up AppCompatActivity and
 * reads the outcome through its Robolectric shadow. With a Success, the activity is expected to
 * finish with RESULT_OK and return an equal result under EXTRA_EXPORTED_SUCCESS. With null, it
 * finishes with RESULT_CANCELED.
 */
package app.export.flow

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenriro.sdk.export.data.ExportResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExportResultActivityHandlerTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme is set before setup(), because AppCompatActivity will not create its
        // views without an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        return controller.setup().get()
    }

    @Test
    fun successIsHandedBackToTheCaller() {
        val activity = activity()
        // The smallest Success the handler can pass back: an empty list, a preview URI, Uri.EMPTY
        // and an empty Bundle.
        val success = ExportResult.Success(emptyList(), Uri.parse("file:///preview.jpg"), Uri.EMPTY, Bundle())

        ExportResultActivityHandler().finishWithResult(activity, success)

        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(success, shadow.resultIntent.getParcelableExtra<ExportResult.Success>("EXTRA_EXPORTED_SUCCESS"))
    }

    @Test
    fun noSuccessFinishesAsCancelled() {
        val activity = activity()

        ExportResultActivityHandler().finishWithResult(activity, null)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
