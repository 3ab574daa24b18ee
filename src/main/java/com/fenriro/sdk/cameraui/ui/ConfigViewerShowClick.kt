/*
 * Makes the config viewer's parent layout visible on click. This handler only ever shows it and
 * never hides it.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import android.widget.LinearLayout
import com.selrevel.R

internal class ConfigViewerShowClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.requireView().findViewById<LinearLayout>(R.id.cameraConfigViewerParentView)
        .setVisibility(View.VISIBLE)
}
