/*
 * Streams a file as an upload body in 2048-byte chunks and posts a ProgressUpdate to a main-looper
 * Handler for each chunk, so the listener receives integer percentages on the UI thread.
 */
package app.network

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(val file: File,
                              private val contentType: String,
                              val callback: ProgressListener
) : RequestBody() {

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return "$contentType/*".toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

        FileInputStream(file).use { input ->
            var uploaded: Long = 0
            val handler = Handler(Looper.getMainLooper())

            var read: Int = 0
            while (input.read(buffer).also { read = it } != -1) {
                // update progress on UI thread
                handler.post(ProgressUpdate(uploaded, fileLength))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    inner class ProgressUpdate(val bytesSent: Long, val totalBytes: Long) : Runnable {

        override fun run() {
            // Multiplying before dividing keeps integer precision: 2048 of 4096 gives 204800 /
            // 4096 = 50. An empty file ends the loop before any post.
            callback.onProgress((100 * bytesSent / totalBytes).toInt())
        }

    }

    companion object {
        private val DEFAULT_BUFFER_SIZE = 2048
    }
}
