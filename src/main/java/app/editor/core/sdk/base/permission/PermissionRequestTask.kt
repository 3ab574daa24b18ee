package app.editor.core.sdk.base.permission

import ly.img.android.pesdk.ui.activity.ImgLyIntent

/**
 * Asks the delegator's activity for the given permissions; the answer reaches the callback through
 * PermissionHelper once the activity passes its onRequestPermissionsResult on.
 */
class PermissionRequestTask(
    private val delegator: ImgLyIntent.ActivityDelegator,
    private val permissions: Array<String>,
    private val callback: PermissionHelper.PermissionCallback
) : Runnable {
    override fun run() {
        val activity = delegator.activity ?: return
        PermissionHelper.requestPermissions(activity, permissions, callback)
    }
}
