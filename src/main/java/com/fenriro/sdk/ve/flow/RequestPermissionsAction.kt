/*
 * Reads the activity's required permissions at call time and launches permissionsLauncher with
 * them.
 */
package com.fenriro.sdk.ve.flow

internal class RequestPermissionsAction(
    private val activity: VideoCreationActivity
) : () -> Unit {
    override fun invoke() {
        activity.permissionsLauncher.launch(activity.getRequiredPermissions(), null)
    }
}
