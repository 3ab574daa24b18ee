/*
 * Writes encoded samples into a MediaMuxer whose output is the given Uri. On Android O and later
 * the muxer writes through a read-write file descriptor opened by the content resolver. On older
 * versions the Uri is turned into a file path, and when that fails the muxer writes to a temporary
 * file that finish copies to the Uri. addTrack registers tracks and starts the muxer, writeSample
 * belongs after that start, and finish stops and releases the muxer and closes the descriptor.
 */
package video.encode.session

import android.content.ContentUris
import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import app.core.AppContext
import app.io.StreamUtils
import app.utils.getDataColumn
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

/**
 * A simple wrapper around [MediaMuxer].
 */
class MediaMuxerWrapper(
    val outputUri: Uri,
    outputFormat: Int
) {
    val muxer: MediaMuxer
    val trackFormats: MutableList<Any>

    /**
     * Volatile, so a value written on one thread is visible to reads on others.
     */
    @Volatile
    var started = false
    var addedTracks = 0
    /**
     * Set only when no writable path could be resolved; finish then copies its contents to
     * outputUri and deletes it.
     */
    var tempFile: File? = null
    private var outputPfd: ParcelFileDescriptor? = null

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            outputPfd = AppContext.getContext()
                .contentResolver.openFileDescriptor(outputUri, "rw")
            muxer = MediaMuxer(
                outputPfd?.fileDescriptor!!,
                outputFormat
            )
        } else {
            val context = AppContext.getContext()
            val outputFilePath = resolvePath(context, outputUri)
            // A null path means the Uri could not be mapped to a file, so output goes through a
            // temporary file instead.
            if (outputFilePath == null) {
                Log.e("MediaMuxer", "No write permission. The copy mode is active now and export needs more time.")
                tempFile = File.createTempFile("video_",null)
                muxer = MediaMuxer(tempFile?.path!!, outputFormat)
            } else {
                // deleting destination file if it exist
                File(outputFilePath).delete()

                muxer = MediaMuxer(outputFilePath, outputFormat)
            }
        }

        trackFormats = ArrayList()
    }

    private fun resolvePath(context: Context, uri: Uri): String? {
        // Document Uris are resolved by provider authority. An external-storage id such as
        // primary:Movies/a.mp4 becomes the external storage directory plus /Movies/a.mp4, while a
        // non-primary volume falls through to null.
        if (DocumentsContract.isDocumentUri(context, uri)) {

            when (uri.authority) {
                "com.android.externalstorage.documents" ->
                    DocumentsContract.getDocumentId(uri).split(":")
                        .let { type ->
                            when {
                                "primary".equals(type[0], ignoreCase = true) ->
                                    return Environment.getExternalStorageDirectory().toString() + File.separator + type[1]
                            }
                        }
                "com.android.providers.downloads.documents" -> {
                    // The download id is parsed as a Long, so a non-numeric id throws
                    // NumberFormatException.
                    val id = DocumentsContract.getDocumentId(uri)
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                    return getDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    // An id like video:42 selects the video collection and queries the row with
                    // _id 42; a type other than image, video or audio throws.
                    val type1 = DocumentsContract.getDocumentId(uri)
                    val split = type1.split(":".toRegex()).toTypedArray()
                    val type = split[0]
                    val contentUri: Uri = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> throw IllegalArgumentException("Type not supported.")
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {

            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        } else {
            // A Uri without a scheme is treated as a plain path, and any other scheme yields null.
            if (uri.scheme == null) {
                return uri.path
            }
        }

        return null
    }

    fun finish() {
        try {
            muxer.stop()
            muxer.release()
            // Without a temporary file the muxer already wrote to the destination, so nothing is
            // left to copy; the finally block still closes the descriptor.
            val tempFile = tempFile ?: return
            val outputStream = AppContext.getContext()
                .contentResolver.openOutputStream(outputUri)
            outputStream.use { output ->
                FileInputStream(tempFile).use { input ->
                    StreamUtils.copy(input, output)
                }
            }

            tempFile.delete()
        } catch (e: Exception) {
            // failures while finishing are logged and passed on to the caller
            Log.e("MediaMuxer", "Finishing the export failed.", e)
            throw e
        } finally {
            outputPfd?.close()
        }
    }

    fun addTrack(mediaFormat: MediaFormat): Int {
        return try {
            val trackIndex = muxer.addTrack(mediaFormat)
            ++addedTracks
            // The muxer starts once the count of added tracks equals the number of entries in
            // trackFormats, and only then is started set.
            if (addedTracks == trackFormats.size) {
                muxer.start()
                started = true
            }
            trackIndex
        } catch (e: IllegalStateException) {
            // The caught exception is not passed on as a cause.
            throw IllegalStateException()
        }
    }

    fun writeSample(trackIndex: Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        try {
            muxer.writeSampleData(trackIndex, byteBuf, bufferInfo)
        } catch (e: Exception) {
            // Any failure is printed and replaced by an IllegalStateException without a cause.
            e.printStackTrace()
            throw IllegalStateException()
        }
    }
}
