/*
 * Downloads a remote track into a local file and returns an Outcome with the file's Uri. The API
 * response body is streamed into the file. On any failure the file is deleted and a Failure is
 * returned: HTTP errors are mapped through errorMapper using their status code and message, and
 * every other exception becomes a fixed Unknown error.
 */
package com.fenriro.sdk.garnerex.soundstripe

import android.net.Uri

import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.mubert.ApiException

import java.io.File

import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

import unnamed.LoggerHolder
import unnamed.Outcome

internal suspend fun SoundstripeDownloader.downloadTrack(remoteUri: Uri, file: File): Outcome<Uri> {
    try {
        val body = apiProvider.provideApi().download(remoteUri.toString())

        body.use {
            if (!file.exists()) {
                file.createNewFile()
            }

            com.fenriro.sdk.core.ext.StreamExt.copyToFile(body.byteStream(), file.absolutePath)
        }
        return Outcome.Success(Uri.fromFile(file))
    } catch (e: HttpException) {
        return handleHttpError(e, file)
    } catch (e: CancellationException) {
        file.delete()
        throw e
    } catch (e: Exception) {
        LoggerHolder.logger?.log("SoundstripeDownloader", "Error while downloading track: ${e.message}")
        file.delete()
        return Outcome.Failure(TrackLoadingException.Unknown(0))
    }
}

private fun SoundstripeDownloader.handleHttpError(e: HttpException, file: File): Outcome<Uri> {
    LoggerHolder.logger?.log("SoundstripeDownloader", "Error while downloading track: ${e.message}")
    // Deleting here removes whatever file this attempt left behind before the error is mapped.
    file.delete()

    val exception = errorMapper.map(ApiException(e.code(), e.message()))
    return Outcome.Failure(exception)
}
