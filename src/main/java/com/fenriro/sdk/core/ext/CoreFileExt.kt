/*
 * Helpers for files and Uris: resolving a MIME type through the content resolver or the file
 * extension, extracting a zip archive beside itself while refusing entries that resolve outside
 * that directory, reading a file as a JSONObject with an empty fallback, and polling a file's
 * length until it stops changing. waitAccessOrNull wraps waitAccess and turns its timeout and
 * missing-file exceptions into null.
 */
package com.fenriro.sdk.core.ext

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeoutException
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

/**
 * Provider types listed here are swapped for their canonical form; any other type passes through
 * unchanged.
 */
private val mimeTypeAliases = mapOf(
    "image/jpg" to "image/jpeg"
)

private const val FILE_EXT_TAG = "CoreFileExt"

/**
 * Tries to figure out mime type of file being pointed to by this uri
 *
 */
fun Uri.getMimeType(context: Context): String? {

    // Only content Uris ask the provider; anything else uses the text after the last dot, so
    // ".../photo.JPG" looks up "jpg", and text with no dot is looked up whole.
    return if (scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.getType(this)?.let { contentUrlType ->
            mimeTypeAliases[contentUrlType] ?: contentUrlType
        }
    } else {
        val fileExtensionToLowerCase = toString().substringAfterLast(".").lowercase(Locale.ROOT)
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionToLowerCase)
    }
}

@Throws(IOException::class, ZipException::class, NullPointerException::class)
fun unzip(zipFile: File): File {
    val BUFFER_SIZE = 1024
    val inputStream = FileInputStream(zipFile)
    val buffer = ByteArray(BUFFER_SIZE)

    // Entries extract into the archive's own directory; with no parent, the archive path itself is
    // used.
    val destination = zipFile.parent ?: zipFile.path
    val targetDirectory = File(destination).canonicalPath

    return ZipInputStream(BufferedInputStream(inputStream)).use { zipInputStream ->
        while (true) {
            val nextEntry = zipInputStream.nextEntry ?: break
            val targetFilePath = "$targetDirectory/${nextEntry.name}"
            val targetFile = File(targetFilePath)

            // Reject entries that would be extracted outside of the target directory
            val targetCanonicalPath = targetFile.canonicalPath
            // Canonical paths resolve ".." and symlinks, and the appended separator stops
            // "/data/out2" passing as inside "/data/out".
            if (targetCanonicalPath != targetDirectory &&
                !targetCanonicalPath.startsWith(targetDirectory.trimEnd(File.separatorChar) + File.separator)
            ) {
                throw ZipException("Entry ${nextEntry.name} is outside of the target directory")
            }

            // An existing directory is deleted with its contents before being recreated.
            if (nextEntry.isDirectory) {
                targetFile.let {
                    if (it.exists()) {
                        it.deleteRecursively()
                    }
                    it.mkdirs()
                }
            } else {
                // Parent directories are created here because a file entry may come before its
                // directory entry.
                targetFile.parent?.let {
                    val parentFile = File(it)
                    if (!parentFile.exists()) {
                        parentFile.mkdirs()
                    }
                }

                // Copies in 1024-byte chunks until read returns -1 at the end of the current
                // entry.
                FileOutputStream(targetFilePath).use { outputStream ->
                    do {
                        val sizeBytes = zipInputStream.read(buffer)
                        if (sizeBytes == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, sizeBytes)
                    } while (true)
                }
                zipInputStream.closeEntry()
            }
        }

        // Assumes the archive holds a top-level folder named after it, so "/x/a.zip" gives "/x/a";
        // its existence is not checked.
        File("$targetDirectory/${zipFile.nameWithoutExtension}")
    }
}

/**
 * Read and parse file as JSONObject.
 *
 * @return parsed json if success, empty object otherwise. Returns empty object if file invalid or does not exist.
 */
fun File.readJsonObject(): JSONObject {
    // Missing or zero-length files give an empty object without reading; only JSONException is
    // caught, so read errors propagate.
    return try {
        if (exists() && length() > 0) {
            JSONObject(readText())
        } else {
            JSONObject()
        }
    } catch (error: JSONException) {
        Log.w(FILE_EXT_TAG, error)
        JSONObject()
    }
}

@VisibleForTesting
@Throws(FileNotFoundException::class, TimeoutException::class)
internal suspend fun File.waitAccess(timeoutMs: Long) {
    // Zero or negative timeouts throw IllegalArgumentException, which waitAccessOrNull does not
    // catch.
    require(timeoutMs > 0)

    val timeoutBetweenCheckMs = 500L
    // With 1200 ms, attempts is 2, so length is read twice with one 500 ms delay before timing
    // out; below 500 ms it is read once.
    var attempts = (timeoutMs / timeoutBetweenCheckMs).toInt()

    var current: Long
    // The sentinel never equals a real length, so the first pass always delays and success needs
    // two equal reads.
    var updated = Long.MIN_VALUE

    do {
        current = updated
        updated = length()
        Log.d(FILE_EXT_TAG, "Wait: current = $current, updated = $updated; $absolutePath")

        // Two equal reads of 0 mean missing or empty, since length() returns 0 for a missing file;
        // both throw FileNotFoundException.
        if (updated == current) {
            if (updated > 0) {
                Log.d(FILE_EXT_TAG, "Completed = $absolutePath")
                // file exists and is completed
                return
            } else {
                throw FileNotFoundException("File $absolutePath does not exist!")
            }
        } else {
            delay(timeoutBetweenCheckMs)
        }
    } while (--attempts > 0)

    throw TimeoutException("Timeout! File = $absolutePath should have been completed!")
}

@VisibleForTesting
internal suspend fun File.waitAccessOrNull(timeoutMs: Long): File? {
    return try {
        waitAccess(timeoutMs)
        this
    } catch (e: TimeoutException) {
        Log.w(FILE_EXT_TAG, "Timeout while waiting for access to file = $absolutePath")
        null
    } catch (fileNotFoundException: FileNotFoundException) {
        null
    }
}
