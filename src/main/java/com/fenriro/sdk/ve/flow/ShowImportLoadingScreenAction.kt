package com.fenriro.sdk.ve.flow

internal class ShowImportLoadingScreenAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() {
        // Action passed to the import loading screen; cancels the import as cancelled by the user.
        activity.viewModel.cancelProcessing(true)
    }
}
