/*
 * Sets the fragment's gallery mode to background-feature before calling the activity's onAction,
 * so the mode is already set when that action runs. No permission check happens here.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import app.ui.ext.ActionListener
import com.fenriro.sdk.core.domain.OpenGalleryMode

internal class RequestGalleryPermissionClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.openGalleryMode = OpenGalleryMode.FEATURE_BACKGROUND
        (fragment.requireActivity() as ActionListener).onAction()
    }
}
