package com.fenriro.sdk.cameraui.ui

import android.view.View

class CameraFragmentInitOverlay3(
    private val fragment: CameraFragment
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // Each call flips the record button's enabled flag from its current value.
        val viewModel = fragment.cameraViewModel
        // A missing value counts as enabled, so the toggle then disables
        viewModel.updateRecordButtonEnabled(
            !(viewModel.recordButtonEnabled.value ?: true)
        )
    }
}
