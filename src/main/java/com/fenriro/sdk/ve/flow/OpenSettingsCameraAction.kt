/*
 * Each invocation calls the openAppSettings extension on the held activity, nothing else.
 */
package com.fenriro.sdk.ve.flow

import app.editor.util.openAppSettings

internal class OpenSettingsCameraAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() = activity.openAppSettings()
}
