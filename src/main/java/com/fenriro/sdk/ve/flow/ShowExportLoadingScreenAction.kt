/*
 * Stops the view model's export flow with the CANCEL reason; used as the export loading dialog's
 * action.
 */
package com.fenriro.sdk.ve.flow

import com.fenriro.sdk.export.data.ExportStopReason

internal class ShowExportLoadingScreenAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.exportFlowManager.stop(ExportStopReason.CANCEL)
    }
}
