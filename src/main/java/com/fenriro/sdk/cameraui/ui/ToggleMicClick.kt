/*
 * Toggles the mic mute. An unset mute value counts as unmuted, so the first click mutes.
 */
package com.fenriro.sdk.cameraui.ui

import android.view.View

internal class ToggleMicClick(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.cameraViewModel.setMicMuted(!(fragment.cameraViewModel.isMicMuted.value ?: false))
}
