/*
 * Wraps Android runtime permission checks and requests around a weakly held PermissionsActivity.
 * checkFor first tests the current grant and requests the permission only when it is not held,
 * while the askPermissionFor overloads request it directly. Every request ends in
 * addPermissionHandlerAndAsk, which takes a fresh request code, calls
 * ActivityCompat.requestPermissions and queues a PermissionRequest on the activity's
 * pendingRequests. The activity's onRequestPermissionsResult later matches that code and runs the
 * queued callback with per-permission statuses.
 */
package com.selrevel.refactor.ixnenor.utils

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class PermissionsManager(activity: PermissionsActivity) {
    /**
     * Held weakly so the manager does not keep the activity reachable; it is null-checked before
     * each use.
     */
    private val activityRef: WeakReference<PermissionsActivity> = WeakReference(activity)
    /**
     * Pre-incremented for each request, so the first request code is 0, then 1, 2 and so on.
     */
    private var lastRequestCode = -1
    /**
     * Queued entry tying one request code to the callback that receives one (permission, status)
     * pair per reported result.
     */
    class PermissionRequest(val activityRef : WeakReference<PermissionsActivity>, val callback : (List<Pair<String, PermissionStatus>>) -> Unit, val requestCode : Int)
    sealed class PermissionStatus {
        object Granted : PermissionStatus()
        object Denied : PermissionStatus()
        object ForeverDenied : PermissionStatus()
    }

    /**
     * Runs onGranted immediately when the permission is already held; otherwise requests it and
     * routes the outcome to one of the three callbacks. If the activity is gone, the fallback
     * request is never sent, so no callback runs.
     */
    fun checkFor(
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onForeverDenied :() -> Unit
    ) {
        val activity = activityRef.get()

        val status = if (activity != null) {
            when (ContextCompat.checkSelfPermission(activity, permission)) {
                PackageManager.PERMISSION_DENIED -> {
                    PermissionStatus.Denied
                }
                PackageManager.PERMISSION_GRANTED -> {
                    PermissionStatus.Granted
                }
                else -> null
            }
        } else null

        // Without a known status the permission is requested
        when (status ?: PermissionStatus.Denied) {
            PermissionStatus.Granted -> {
                onGranted()
            }
            PermissionStatus.Denied -> {
                askPermissionFor(permission) {
                    when (it) {
                        PermissionStatus.Granted -> {
                            onGranted()
                        }
                        PermissionStatus.Denied -> {
                            onDenied()
                        }
                        PermissionStatus.ForeverDenied -> {
                            onForeverDenied()
                        }
                    }
                }
            }
            PermissionStatus.ForeverDenied -> {
                onForeverDenied()
            }
        }
    }
    fun askPermissionFor(
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onForeverDenied :() -> Unit
    ) {
        askPermissionFor(permission) {
            when (it) {
                PermissionStatus.Granted -> {
                    onGranted()
                }
                PermissionStatus.Denied -> {
                    onDenied()
                }
                PermissionStatus.ForeverDenied -> {
                    onForeverDenied()
                }
            }
        }
    }
    fun askPermissionFor(permission: String,callback: (PermissionStatus) -> Unit) {
        addPermissionHandlerAndAsk(arrayOf(permission)) {
            // A single permission is asked, so only the first pair matters; an empty result list
            // counts as Denied.
            callback(it.firstOrNull()?.second ?: PermissionStatus.Denied)
        }
    }

    private fun addPermissionHandlerAndAsk(permissions: Array<String>,callback: (List<Pair<String, PermissionStatus>>) -> Unit) {
        val activity = activityRef.get()

        // Without a live activity the request is neither sent nor queued, and the callback is not
        // invoked.
        if (activity != null) {
            val code = ++lastRequestCode
            val request =
                PermissionRequest(WeakReference(activity), callback, code)

            ActivityCompat.requestPermissions(activity, permissions, code)

            activity.pendingRequests.add(request)
        }
    }

    companion object
}
