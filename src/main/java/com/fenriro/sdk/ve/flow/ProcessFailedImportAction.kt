/*
 * Reruns processSelectedUris with the view model's current selectedResources, read at call time,
 * and the mode fixed at construction.
 */
package com.fenriro.sdk.ve.flow

import com.fenriro.sdk.core.domain.OpenGalleryMode

internal class ProcessFailedImportAction(
    private val activity: VideoCreationActivity,
    private val mode: OpenGalleryMode
) : () -> Unit {
    override fun invoke() = activity.processSelectedUris(activity.viewModel.selectedResources, mode)
}
