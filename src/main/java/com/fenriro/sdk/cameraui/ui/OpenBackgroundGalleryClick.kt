package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.ui.ext.ActionListener
import app.ui.anim.PermissionAndToastUtils
import com.fenriro.sdk.core.domain.OpenGalleryMode

internal class OpenBackgroundGalleryClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Same permission check as the normal gallery, but opens it in FEATURE_BACKGROUND mode.
        // The host activity must implement ActionListener.
        if (PermissionAndToastUtils.hasAllPermissions(
                fragment.requireActivity(),
                PermissionAndToastUtils.mediaPermissions
            )
        ) {
            fragment.openGallery(OpenGalleryMode.FEATURE_BACKGROUND)
        } else {
            (fragment.requireActivity() as ActionListener).onAction()
        }
    }
}
