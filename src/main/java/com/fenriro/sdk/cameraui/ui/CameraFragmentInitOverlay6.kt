/*
 * When invoked, switches the normal mask on or off, blocks further effects, submits the masks,
 * reports the action and then calls onViewsReady.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.ui.ext.ConsumableEvent

class CameraFragmentInitOverlay6(private val fragment: CameraFragment) :
    Function1<View, Unit> {

    override fun invoke(it: View) {
        // This must be read before loadingState is replaced below. A null state or content counts
        // as inactive, so the mask gets activated.
        val isMaskActivated =
            fragment.viewModel.arEffectHandler.loadingState.value?.content != true

        with(fragment.viewModel.arEffectHandler) {
            currentEffect = getNormalMaskEffect()
            loadingState.value = ConsumableEvent(isMaskActivated)
            effectAllowed.value = false
            submitMasksEffects()
        }

        val action =
            if (isMaskActivated) "mask_applied" else "mask_canceled"
        // When the config has no effect name, the name Beauty is used.
        fragment.viewModel.sendEffectEvent(
            action,
            fragment.viewModel.cameraConfig.effectName ?: "Beauty"
        )

        fragment.onViewsReady()
    }
}
