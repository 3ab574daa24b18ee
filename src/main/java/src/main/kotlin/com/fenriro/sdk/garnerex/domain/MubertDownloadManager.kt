/*
 * Fetches a remote track through the Mubert API's downloadFile and streams it into a file in the
 * current draft's directory, returning that file's Uri as a LoadResult. loadUri builds the target
 * name from the title and the source Uri's extension, sanitizes it with draftFile, then downloads
 * and copies on the IO dispatcher after a half-second delay. A current draft must exist before
 * loadUri is called. Failures inside the download or copy delete the target file and are returned
 * as LoadResult.Failure rather than thrown.
 */
package com.fenriro.sdk.garnerex.domain

import android.net.Uri
import android.util.Log
import music.library.mapping.copyStreamToFile
import app.garnerex.state.LoadResult
import app.garnerex.state.TrackUriLoader
import app.garnerex.tracks.ApiExceptionParser
import app.media.util.DraftRepository
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.mubert.ApiException
import com.fenriro.sdk.garnerex.mubert.MubertApiService
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.File

/**
 * Downloads a Mubert track into the current draft directory.
 */
class MubertDownloadManager(
    private val mubertApiService: MubertApiService,
    private val draftManager: DraftRepository,
    private val exceptionParser: ApiExceptionParser,
) : TrackUriLoader {

    override suspend fun loadUri(uri: Uri, title: String): LoadResult<Uri> {
        // The extension is the text after the last dot of the final path segment, e.g. a Uri
        // ending in beat.wav gives wav.
        val extension = uri.lastPathSegment?.substringAfterLast('.')
        // Throws IllegalArgumentException, outside the try below, when no draft is current.
        val tempFile =
            draftFile(requireNotNull(draftManager.getCurrentDraft()).dir, "$title.$extension")
        return withContext(Dispatchers.IO) {
            try {
                delay(500L)
                val fileBody = mubertApiService.mubertApi.downloadFile(uri.toString())
                // use closes the response body even when creating the file or copying throws.
                fileBody.use {
                    if (!tempFile.exists()) {
                        tempFile.createNewFile()
                    }
                    copyStreamToFile(fileBody.byteStream(), tempFile.absolutePath)
                }
                LoadResult.Data(Uri.fromFile(tempFile))
            } catch (e: HttpException) {
                // HTTP errors keep their status code and message so the parser can choose a
                // specific failure; this branch comes before the generic Exception one, which
                // would otherwise take it.
                e.message.let { message ->
                    Log.e("MubertDownloadManager", "Error while downloading music track: $message")
                    // Removes the partial or empty file so no broken track stays in the draft.
                    tempFile.delete()
                    LoadResult.Failure(
                        exceptionParser.parseApiException(
                            com.fenriro.sdk.garnerex.mubert.ApiException(
                                e.code(),
                                e.message()
                            )
                        )
                    )
                }
            } catch (e: VideoEditorNetworkUnavailableException) {
                e.message.let { message ->
                    Log.e("MubertDownloadManager", "Error while downloading music track: $message")
                    tempFile.delete()
                    LoadResult.Failure(TrackLoadingException.ConnectionError())
                }
            } catch (e: Exception) {
                e.message.let { message ->
                    Log.e("MubertDownloadManager", "Error while downloading music track: $message")
                    tempFile.delete()
                    LoadResult.Failure(TrackLoadingException.Unknown())
                }
            }
        }
    }

    private fun draftFile(directory: File, name: String): File {
        // Separators become underscores so the name stays a single entry in the directory, e.g.
        // Beat/Mix.wav becomes Beat_Mix.wav; a bare . or .. gets a leading underscore.
        val fileName = name.replace(File.separatorChar, '_').replace('/', '_')
        return File(directory, if (fileName == "." || fileName == "..") "_$fileName" else fileName)
    }
}
