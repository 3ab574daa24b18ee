package app.editor.core.sdk.base.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

/**
 * The editor SDK's runtime permission helper: checks permissions and hands the answer to a request
 * back to the callback that asked, once the activity passes its result on.
 */
object PermissionHelper {
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    private const val REQUEST_CODE = 0x1d1
    private val pending = mutableListOf<PermissionCallback>()

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, callback: PermissionCallback) {
        pending += callback
        activity.requestPermissions(permissions, REQUEST_CODE)
    }

    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        val callbacks = pending.toList()
        pending.clear()
        callbacks.forEach { if (granted) it.onGranted() else it.onDenied() }
    }
}
