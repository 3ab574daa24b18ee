/*
 * Listens for export results with success and cancel handlers that both take no action.
 */
package app.video.export

import android.app.Activity

import com.fenriro.sdk.export.data.ExportResult

import app.export.share.ExportResultListener

class ExportCallbacks : ExportResultListener {
    override fun onExportSuccess(activity: Activity, success: ExportResult.Success?) {
    }

    override fun onExportCancel(activity: Activity) {
    }
}
