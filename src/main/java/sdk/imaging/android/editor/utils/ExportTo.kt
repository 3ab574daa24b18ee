package sdk.imaging.android.editor.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import ly.img.android.pesdk.backend.model.constant.ExportFormat

/**
 * Creates the media store entry of a new image or video named [name] (plus the format's
 * extension) in the shared folder [folder], e.g. "Pictures/Edits", and hands its uri to [onUri];
 * the uri is null when the media store refuses the entry.
 */
fun exportTo(context: Context, format: ExportFormat, folder: String, name: String, onUri: (Uri?) -> Unit) {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name + format.extension)
        put(MediaStore.MediaColumns.MIME_TYPE, format.mimeType)
        if (folder.isNotEmpty()) put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
    }
    val collection = if (format == ExportFormat.VIDEO_MP4) {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    onUri(context.contentResolver.insert(collection, values))
}
