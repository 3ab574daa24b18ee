/*
 * Fetches a remote track through the downloader's MusicLibraryApi and writes the response bytes
 * into the given file, returning Success with the file's Uri. On any exception the file is deleted
 * and Failure is returned. HTTP errors go through the downloader's errorMapper, and every other
 * error becomes TrackLoadingException.Unknown.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import android.net.Uri
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.mubert.ApiException
import com.fenriro.sdk.core.ext.copyTo
import java.io.File
import retrofit2.HttpException
import unnamed.AppLogHolder
import unnamed.DownloadResult

private const val TAG = "MusicLibraryDownloader"

internal suspend fun downloadTrack(
    downloader: MusicLibraryDownloader,
    remoteUri: Uri,
    file: File
): DownloadResult<Uri> {
    try {
        // Request the track from the server and receive it in the HTTP response
        val responseBody = downloader.apiService.musicLibraryApi.downloadFile(remoteUri.toString())

        // Ensure the file exists
        if (!file.exists()) {
            file.createNewFile()
        }

        // Store the remote track in the file
        responseBody.byteStream().copyTo(file.absolutePath)

        // Return the local uri to the cache file
        return DownloadResult.Success(Uri.fromFile(file))
    } catch (e: HttpException) {
        AppLogHolder.logger?.log(TAG, "Error while downloading track: ${e.message}")
        // Removes the empty or partly written file, so a failed download leaves no file behind.
        file.delete()
        // A 404 reply, for example, becomes ApiException(404, its status message) before it is
        // mapped.
        return DownloadResult.Failure(downloader.errorMapper.map(ApiException(e.code(), e.message())))
    } catch (e: Exception) {
        AppLogHolder.logger?.log(TAG, "Error while downloading track: ${e.message}")
        file.delete()
        return DownloadResult.Failure(TrackLoadingException.Unknown())
    }
}
