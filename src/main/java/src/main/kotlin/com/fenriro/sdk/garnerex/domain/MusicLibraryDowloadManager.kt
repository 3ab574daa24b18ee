/*
 * Downloads a music library track through musicLibraryApi.downloadBody and writes it as title.mp3
 * into the current draft's directory, returning the file Uri in a LoadResult. The work runs on the
 * IO dispatcher after a half-second delay. Failures in the download or copy delete the file and
 * become LoadResult.Failure values chosen by exception type. A current draft must exist before
 * loadUri is called.
 */
package com.fenriro.sdk.garnerex.domain

import android.net.Uri
import android.util.Log
import music.library.mapping.copyStreamToPath
import app.garnerex.state.LoadResult
import app.garnerex.state.TrackUriLoader
import app.garnerex.tracks.ApiExceptionParser
import app.media.util.DraftRepository
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.mubert.ApiException
import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.MusicLibraryApiService
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.File

/**
 * Downloads a music library track as mp3 into the current draft directory.
 */
class MusicLibraryDowloadManager(
    private val musicLibraryApiService: MusicLibraryApiService,
    private val draftManager: DraftRepository,
    private val exceptionParser: ApiExceptionParser
) : TrackUriLoader {

    override suspend fun loadUri(uri: Uri, title: String): LoadResult<Uri> {
        // The extension is mp3 whatever the source Uri holds; with no current draft this throws
        // before any download starts.
        val tempFile = draftFile(requireNotNull(draftManager.getCurrentDraft()).dir, "$title.mp3")
        return withContext(Dispatchers.IO) {
            try {
                delay(500L)
                val fileBody = musicLibraryApiService.musicLibraryApi.downloadBody(uri.toString())
                // use closes the body whether or not copyStreamToPath completes.
                fileBody.use {
                    // The file is created only when absent, so an earlier file with the same title
                    // in this draft is reused as the target.
                    if (!tempFile.exists()) {
                        tempFile.createNewFile()
                    }
                    copyStreamToPath(fileBody.byteStream(), tempFile.absolutePath)
                }
                LoadResult.Data(Uri.fromFile(tempFile))
            } catch (e: HttpException) {
                e.message.let { message ->
                    Log.e("MusicLibraryDowloadManager", "Error while downloading music track: $message")
                    tempFile.delete()
                    LoadResult.Failure(
                         exceptionParser.parseApiException(
                             ApiException(e.code(), e.message())
                         )
                    )
                }
            } catch (e: VideoEditorNetworkUnavailableException) {
                e.message.let { message ->
                    Log.e("MusicLibraryDowloadManager", "Error while downloading music track: $message")
                    tempFile.delete()
                    // Network unavailability maps to ConnectionError without going through the API
                    // exception parser.
                    LoadResult.Failure(TrackLoadingException.ConnectionError())
                }
            } catch (e: Exception) {
                e.message.let { message ->
                    Log.e("MusicLibraryDowloadManager", "Error while downloading music track: $message")
                    tempFile.delete()
                    // Any other exception becomes Unknown; its message is only logged.
                    LoadResult.Failure(TrackLoadingException.Unknown())
                }
            }
        }
    }

    private fun draftFile(directory: File, name: String): File {
        // Same sanitizing as the Mubert loader, e.g. a title of AC/DC gives AC_DC.mp3.
        val fileName = name.replace(File.separatorChar, '_').replace('/', '_')
        return File(directory, if (fileName == "." || fileName == "..") "_$fileName" else fileName)
    }
}
