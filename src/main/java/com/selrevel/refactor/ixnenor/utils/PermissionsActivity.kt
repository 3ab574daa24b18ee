/*
 * Base activity that receives runtime permission results and hands them to the requests
 * PermissionsManager queued on it. Each result is matched to a queued request by request code,
 * converted into PermissionStatus values per permission, and passed to that request's callback,
 * after which the request leaves the queue.
 */
package com.selrevel.refactor.ixnenor.utils

import android.content.pm.PackageManager
import com.selrevel.ui.base.BaseActivity
import androidx.core.app.ActivityCompat

abstract class PermissionsActivity : BaseActivity() {

    /**
     * Filled by PermissionsManager; an entry stays here until a result with its request code
     * arrives while its activity reference still resolves.
     */
    val pendingRequests = mutableListOf<PermissionsManager.PermissionRequest>()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The loop walks a copy so entries can be dropped, and callbacks can queue new requests,
        // without a ConcurrentModificationException.
        val iterator = pendingRequests.toList().iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            var handled = false

            val activity = request.activityRef.get()

            // Only the entry whose code matches is answered; entries with other codes, or whose
            // activity reference has been cleared, are left in the list.
            if (activity != null && requestCode == request.requestCode) {

                // zip pairs results with permissions by position and stops at the shorter array,
                // so one granted camera request yields [(CAMERA, Granted)]; result codes other
                // than granted or denied map to Denied.
                val results = grantResults.zip(permissions).map { (result, permission) ->
                    permission to when (result) {
                        PackageManager.PERMISSION_GRANTED -> PermissionsManager.PermissionStatus.Granted
                        PackageManager.PERMISSION_DENIED -> {
                            // No rationale to show after a denial means the user chose "don't ask again"
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity, permission
                                )
                            ) {
                                PermissionsManager.PermissionStatus.ForeverDenied
                            } else {
                                PermissionsManager.PermissionStatus.Denied
                            }
                        }
                        else -> PermissionsManager.PermissionStatus.Denied
                    }
                }

                request.callback(results)

                handled = true
            }

            if (handled) {
                // Removal happens on the live list after the callback, so a request the callback
                // queues is not affected.
                pendingRequests.remove(request)
            }
        }
    }
}
