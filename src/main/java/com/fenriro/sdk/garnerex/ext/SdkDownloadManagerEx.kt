/*
 * Turns the callback-driven download into a suspend call: download is given url and the target
 * file for uuid, and the caller gets that file or null.
 */
package com.fenriro.sdk.garnerex.ext

import androidx.annotation.WorkerThread
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@WorkerThread
suspend fun DownloadManager.downloadTrackInternal(url: String, uuid: String, token: String?): File? {
    val targetFile = getTargetTrackFile(uuid)
    // Suspends until a callback resumes it; only one callback may fire per download, as a second
    // resume throws IllegalStateException.
    val result = suspendCoroutine<File?> { continuation ->
        download(
            url,
            null,
            targetFile,
            object : SdkDownloadManager.Callback {
                override fun onError(exception: IOException) {
                    continuation.resume(null)
                }

                override fun onProgressChanged(progress: Int) = Unit

                override fun onSuccess() {
                    continuation.resume(targetFile)
                }

                override fun onCanceled() {
                    continuation.resume(null)
                }
            }
        )
    }

    // swapTracks runs only after success; errors and cancellations return null without calling it.
    if (result != null) {
        swapTracks(token)
    }

    return result
}
