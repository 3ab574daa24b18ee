/*
 * Uses the same permission gate as the background variant but opens the gallery in NORMAL mode.
 * Without every media permission it calls the activity's onAction, which needs an ActionListener
 * host.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.ui.ext.ActionListener
import app.ui.anim.hasAllPermissions
import app.ui.anim.mediaPermissions
import com.fenriro.sdk.core.domain.OpenGalleryMode

internal class OpenGalleryClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.requireActivity().hasAllPermissions(
                mediaPermissions
            )
        ) {
            fragment.openGallery(OpenGalleryMode.NORMAL)
        } else {
            (fragment.requireActivity() as ActionListener).onAction()
        }
    }
}
