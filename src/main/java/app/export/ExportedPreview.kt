/*
 * Holds the URI of the image produced by a preview export.
 */
package app.export

import android.net.Uri

data class ExportedPreview(val imageUri: Uri)
