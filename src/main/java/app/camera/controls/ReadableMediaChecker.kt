package app.camera.controls

import android.app.Activity
import android.net.Uri
import android.util.Log
import app.media.effects.MediaPermissionChecker

/**
 * The camera's check before its clips go on (CameraFragment.completeRecording): every clip and extra
 * audio source must still open for reading through the activity's content resolver.
 */
class ReadableMediaChecker : MediaPermissionChecker {

    override fun checkPermissions(activity: Activity, mediaUris: List<Uri>): Boolean = mediaUris.all { uri ->
        runCatching { activity.contentResolver.openFileDescriptor(uri, "r")?.use { true } ?: false }
            .onFailure { Log.w("ReadableMediaChecker", "No access to $uri", it) }
            .getOrDefault(false)
    }
}
