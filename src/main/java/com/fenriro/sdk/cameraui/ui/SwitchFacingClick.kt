/*
 * Flips the camera facing: FRONT, or a facing that is not yet set (null), switches to BACK, and
 * any other facing switches to FRONT.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import com.fenriro.android.sdk.camera.Facing

internal class SwitchFacingClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.cameraViewModel.switchFacing(
            if (fragment.cameraViewModel.cameraFacing.value ?: Facing.FRONT == Facing.FRONT) Facing.BACK else Facing.FRONT
        )
    }
}
