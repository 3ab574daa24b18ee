/*
 * Finishes the export activity, returning RESULT_OK and the success object when there is one.
 */
package app.export.flow

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.ve.flow.observers.ExportResultCallback
import com.fenriro.sdk.export.data.ExportResult

class ExportResultActivityHandler : ExportResultCallback {

    override fun finishWithResult(activity: AppCompatActivity, success: ExportResult.Success?) {
        // Without a success the activity finishes without calling setResult, so the caller gets
        // RESULT_CANCELED unless a result was set elsewhere.
        if (success == null) {
            activity.finish()
        } else {
            activity.setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra("EXTRA_EXPORTED_SUCCESS", success)
            )
            activity.finish()
        }
    }
}
