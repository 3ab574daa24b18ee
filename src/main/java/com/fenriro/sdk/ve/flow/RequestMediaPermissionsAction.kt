/*
 * Launches mediaLauncher with the permission list given at construction, converted to an array,
 * and no launch options.
 */
package com.fenriro.sdk.ve.flow

internal class RequestMediaPermissionsAction(
    private val activity: VideoCreationActivity,
    private val permissions: List<String>
) : () -> Unit {
    override fun invoke() = activity.mediaLauncher.launch(permissions.toTypedArray(), null)
}
