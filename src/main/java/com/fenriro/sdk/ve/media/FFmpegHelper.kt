/*
 * Turns a content Uri into a path string for native code. getSafPath looks up a display name,
 * opens a ParcelFileDescriptor through the ContentResolver in the requested mode, stores it in
 * pfdMap under its fd number and returns "saf:<fd>/<name>". The stored descriptor stays referenced
 * until closeParcelFileDescriptor closes it and removes its entry. Both methods that touch pfdMap
 * are @Synchronized on this object.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.Log
import android.util.SparseArray
import androidx.annotation.Keep
import java.io.FileNotFoundException
import java.io.IOException

@Keep
internal object FFmpegHelper {
    private const val SAF_PREFIX = "saf:"

    // U+00A0 Non-breaking space
    private const val NBSP = '\u00A0'

    /**
     * Keyed by the raw fd number that is also embedded in the returned path, so that number alone
     * is enough to find and close the descriptor.
     */
    private val pfdMap = SparseArray<ParcelFileDescriptor>()

    @JvmStatic
    @Synchronized
    @Throws(IOException::class)
    private fun closeParcelFileDescriptor(fd: Int) {
        // An fd that is not in the map is ignored; if close throws, the entry is not deleted.
        val pfd = pfdMap[fd]
        if (pfd != null) {
            pfd.close()
            pfdMap.delete(fd)
        }
    }

    private fun correctFileExtension(displayName: String): String {
        var defaultDisplayName = displayName

        // Correct missed file extension.
        if (displayName.indexOf('.') > 0 && displayName.indexOf(' ') > displayName.indexOf('.')) {
            val extension = displayName.substring(
                displayName.indexOf('.'), displayName.indexOf(
                    ' '
                )
            )
            defaultDisplayName += extension
        }
        return defaultDisplayName
    }

    private fun getDisplayName(context: Context, uri: Uri): String {
        val columns = arrayOf(OpenableColumns.DISPLAY_NAME)
        val cursor = context.contentResolver.query(uri, columns, null, null, null)
        // A null cursor, an empty result or a null name all fall through to "unknown"; use closes
        // the cursor in each case.
        if (cursor != null) {
            val result = cursor.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (cursor.isNull(idx)) {
                        null
                    } else {
                        val correctedDisplayName = cursor.getString(idx)?.let { correctFileExtension(it) }

                        // Spaces are replaced only after correctFileExtension runs, because that
                        // method locates the extension by searching for a plain space.
                        correctedDisplayName?.replace(' ', NBSP)
                    }
                } else {
                    null
                }
            }

            if (result != null) {
                return result
            }
        }
        return "unknown"
    }

    @Synchronized
    private fun getSafPath(context: Context, uri: Uri, openMode: String): String? {
        val displayName = getDisplayName(context, uri)
        val pfd: ParcelFileDescriptor? = try {
            context.contentResolver.openFileDescriptor(uri, openMode)
        } catch (e: FileNotFoundException) {
            Log.w("ReadFileDescriptor", e)
            null
        }
        if (pfd != null) {
            pfdMap.put(pfd.fd, pfd)
            // For fd 42 and name "clip.mp4" the result is "saf:42/clip.mp4".
            return SAF_PREFIX + pfd.fd + '/' + displayName
        }
        return null
    }

    fun getSafPathForRead(context: Context, uri: Uri): String? =
        getSafPath(context, uri, "r")

    fun getSafPathForWrite(context: Context, uri: Uri): String? =
        getSafPath(context, uri, "w")

}
