/*
 * Callbacks for closing an export screen: one for a success whose result may be null, and one for
 * cancellation.
 */
package app.export.share

import android.app.Activity
import com.fenriro.sdk.export.data.ExportResult

interface ExportResultListener {
    fun onExportSuccess(activity: Activity, success: ExportResult.Success?)
    fun onExportCancel(activity: Activity)
}
