package app.ve.flow.observers

import androidx.appcompat.app.AppCompatActivity
import com.fenriro.sdk.export.data.ExportResult

/**
 * Closes the video creation screen once an export ends, handing a success back to its caller.
 */
interface ExportResultCallback {
    fun finishWithResult(activity: AppCompatActivity, success: ExportResult.Success?)
}
