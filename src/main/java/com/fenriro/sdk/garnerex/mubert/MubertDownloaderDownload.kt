/*
 * Downloads one remote track into a local file and reports the result as an Outcome. After a 500
 * ms delay it fetches the body through the downloader's API provider, writes it to the file and
 * returns the file's Uri. On failure it logs, deletes the file and returns an error.
 */
package com.fenriro.sdk.garnerex.mubert

import android.net.Uri
import android.util.Log

import androidx.core.net.toUri

import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.core.ext.copyToFile

import java.io.File

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

import okhttp3.ResponseBody

import retrofit2.HttpException

import unnamed.AppLogHolder
import unnamed.Outcome

internal suspend fun downloadTrack(
    downloader: MubertDownloader,
    remoteUri: Uri,
    file: File
): Outcome<Uri> {
    return try {
        delay(500)
        val body: ResponseBody = downloader.apiProvider.provide().get(remoteUri.toString())
        body.use {
            file.run {
                if (!exists()) {
                    createNewFile()
                }
                copyToFile(body.byteStream(), absolutePath)
            }
        }

        Outcome.Success(file.toUri())
    } catch (e: HttpException) {
        val message = "Error while downloading music track: ${e.message}"
        Log.d("MubertDownloader", message)
        AppLogHolder.logger?.log("MubertDownloader", message)
        // Deleting removes any partly written file, so a failed download leaves no file behind.
        file.delete()
        Outcome.Error(downloader.errorMapper.map(ApiException(e.code(), e.message())))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val message = "Error while downloading music track: ${e.message}"
        Log.d("MubertDownloader", message)
        AppLogHolder.logger?.log("MubertDownloader", message)
        file.delete()
        Outcome.Error(TrackLoadingException.Unknown())
    }
}
