/*
 * Holds one gallery album entry: its cover Uri, title, item count and parent flag.
 */
package app.gallery.model

import android.net.Uri

import com.fenriro.sdk.core.data.MediaValidationResultType

data class Album(
    val sourceUri: Uri,
    val title: String,
    val itemsCount: Int,
    val isParent: Boolean,
    val validationResult: MediaValidationResultType?
)
