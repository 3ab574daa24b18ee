/*
 * Applies a chosen aspect setting to the player: it logs the setting, pauses playback, then
 * resizes the player to a size computed from the exact resolution and the setting's aspect ratio.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.util.Log
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import unnamed.AppLogHolder

internal class CropSettingsCallback(
    private val fragment: VideoEditorV2Fragment
) : (AspectSettings) -> Unit {

    override fun invoke(settings: AspectSettings) {
        val viewModel = fragment.viewModel

        with(viewModel.videoPlayerHelper) {
            val message = "Apply settings = $settings"
            Log.d("VideoEditorV2", message)
            AppLogHolder.logger?.debug("VideoEditorV2", message)
            // With a null player, pause and applySize are both skipped, though the size is still
            // computed.
            player?.pause()
            val resolution = coreSettings.exactResolution()
            coreConfig.calculateSize(resolution, settings.aspectRatio).let {
                player?.applySize(it)
            }
        }
    }
}
