/*
 * When invoked, hides the LinearLayout cameraConfigViewerParentView by setting it GONE;
 * requireView throws if the fragment has no view.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View
import android.widget.LinearLayout
import com.selrevel.R

class CameraFragmentInitOverlay22(
    private val fragment: CameraFragment
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.requireView().findViewById<LinearLayout>(R.id.cameraConfigViewerParentView).apply {
            visibility = View.GONE
        }
    }
}
