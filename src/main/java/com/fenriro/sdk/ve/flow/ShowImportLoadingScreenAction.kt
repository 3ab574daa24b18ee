package com.fenriro.sdk.ve.flow

internal class ShowImportLoadingScreenAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() {
        // Action passed to the import loading screen; marks import running and re-attaches the
        // observer.
        activity.viewModel.setImportInProgress(true)
        activity.viewModel.viewState.addObserver(activity.stateObserver)
    }
}
