/*
 * Calls the openAppSettings extension on the held activity each time it runs.
 */
package com.fenriro.sdk.ve.flow

import app.editor.util.openAppSettings

internal class OpenAppSettingsAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() = activity.openAppSettings()
}
