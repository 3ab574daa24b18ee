/*
 * Writes bitmaps as files in the output directory of a storage instance newly created by the
 * factory, naming each file from a base name plus an extension.
 */
package app.editor.export

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import app.media.util.StorageFactory
import java.io.File

class BitmapFileSaver(private val storageProviderFactory: StorageFactory) {

    fun fileFor(fileName: String, extension: String): File {
        val sessionFile = File(
            storageProviderFactory.createStorage(null).getOutputFile(),
            "$fileName.$extension",
        )
        return sessionFile
    }

    fun saveBitmap(
        fileName: String,
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        quality: Int,
        keepExisting: Boolean,
    ): Uri? {
        // The extension is the lowercased enum name, so PNG gives "name.png" and JPEG gives
        // "name.jpeg".
        val ext = compressFormat.name.lowercase()
        val file = fileFor(fileName, ext)

        // With keepExisting set, an existing file is returned as is, without compressing the
        // bitmap.
        if (keepExisting && file.exists()) {
            return file.toUri()
        }

        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        // The Uri comes back only when compress reports success; otherwise the result is null and
        // the newly created file stays on disk.
        return file.toUri().takeIf {
            file.outputStream().use { out ->
                bitmap.compress(compressFormat, quality, out)
            }
        }
    }
}
