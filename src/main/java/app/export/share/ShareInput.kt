/*
 * Holds the intent action, video URI and optional app id used to build a share intent.
 */
package app.export.share

import android.net.Uri

class ShareInput(
    val action: String,
    val dataUri: Uri,
    val appId: String?
)
