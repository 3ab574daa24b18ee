/*
 * Checks permissions for a list of media URIs in an activity's context, returning a boolean.
 */
package app.media.effects

import android.app.Activity
import android.net.Uri

interface MediaPermissionChecker {
    fun checkPermissions(activity: Activity, mediaUris: List<Uri>): Boolean
}
