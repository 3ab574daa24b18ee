/*
 * Opens the gallery in background-feature mode when the activity holds every media permission.
 * Otherwise it calls the activity's onAction, so the host activity must implement ActionListener
 * or the cast throws.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.ui.ext.ActionListener
import app.ui.anim.hasAllPermissions
import app.ui.anim.mediaPermissions
import com.fenriro.sdk.core.domain.OpenGalleryMode

internal class OpenBackgroundGalleryClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.requireActivity().hasAllPermissions(
                mediaPermissions
            )
        ) {
            fragment.openGallery(OpenGalleryMode.FEATURE_BACKGROUND)
        } else {
            (fragment.requireActivity() as ActionListener).onAction()
        }
    }
}
