package app.export.share

import android.app.Activity
import android.content.Intent
import com.fenriro.sdk.export.data.ExportResult

/**
 * Finishes the activity, passing a successful export result back to the caller.
 */
class ExportResultHandler : ExportResultListener {
    override fun onExportSuccess(activity: Activity, success: ExportResult.Success?) {
        // A null success finishes with no result set, the same as a cancel.
        if (success == null) {
            activity.finish()
            return
        }

        // Send exported video by intent result
        val data = Intent().apply {
            putExtra("EXTRA_EXPORTED_SUCCESS", success)
        }
        // The result has to be set before finish() for the caller to receive it.
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    override fun onExportCancel(activity: Activity) {
        // Finish without setting a result
        activity.finish()
    }
}
