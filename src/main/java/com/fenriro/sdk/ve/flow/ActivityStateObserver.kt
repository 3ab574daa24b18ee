/*
 * Drives the activity's loading screen from its ViewState. As an ObservableProperty delegate,
 * afterChange maps each state onto the blur overlay and the loading dialog held by the view model.
 * Idle hides both. Import and Export states with progress 0 open them, passing an action that
 * cancels that job, and any other progress value only updates the dialog's number.
 */
package com.fenriro.sdk.ve.flow

import com.fenriro.sdk.core.ui.widget.blur.BlurView
import com.fenriro.sdk.veui.domain.LoadingType
import com.selrevel.R
import app.ui.ext.fadeVisibleOrGone
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ActivityStateObserver(
    initialState: VideoCreationActivity.ViewState,
    private val activity: VideoCreationActivity
) : ObservableProperty<VideoCreationActivity.ViewState>(initialState) {
    /**
     * Runs after the new value is stored, on every assignment, even one equal to the old value.
     * oldValue is not read.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: VideoCreationActivity.ViewState,
        newValue: VideoCreationActivity.ViewState
    ) {
        when (newValue) {
            // Nothing in progress: hide the loading screen
            is VideoCreationActivity.ViewState.Idle -> {
                activity.findViewById<BlurView>(R.id.videoCreationBlurView).fadeVisibleOrGone(false)
                // dismiss is called on every Idle assignment, whether or not a dialog is currently
                // shown.
                activity.viewModel.loadingDialogProvider.dismiss(activity.supportFragmentManager)
            }
            // Import Video
            is VideoCreationActivity.ViewState.ImportVideo -> {
                when (newValue.progress) {
                    // For example, ImportVideo(0) followed by ImportVideo(40) shows the dialog
                    // once and then calls setProgress(40). A state whose first value is nonzero
                    // reaches only setProgress.
                    0 -> {
                        activity.findViewById<BlurView>(R.id.videoCreationBlurView)
                            .fadeVisibleOrGone(true)
                        // The action given here calls cancelProcessing(true) on the view model,
                        // while the export branch passes one that stops the export flow with the
                        // CANCEL reason.
                        activity.viewModel.loadingDialogProvider.show(
                            activity.supportFragmentManager,
                            LoadingType.IMPORT,
                            ShowImportLoadingScreenAction(activity)
                        )
                    }
                    else -> activity.viewModel.loadingDialogProvider.setProgress(newValue.progress)
                }
            }
            // Export Video
            is VideoCreationActivity.ViewState.ExportVideo -> {
                when (newValue.progress) {
                    0 -> {
                        activity.findViewById<BlurView>(R.id.videoCreationBlurView)
                            .fadeVisibleOrGone(true)
                        activity.viewModel.loadingDialogProvider.show(
                            activity.supportFragmentManager,
                            LoadingType.EXPORT,
                            ShowExportLoadingScreenAction(activity)
                        )
                    }
                    else -> activity.viewModel.loadingDialogProvider.setProgress(newValue.progress)
                }
            }
        }
    }
}
