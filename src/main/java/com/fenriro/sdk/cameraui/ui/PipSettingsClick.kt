/*
 * Passes each click to the fragment's showPipSettings and ignores the clicked view.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View

internal class PipSettingsClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.showPipSettings()
}
