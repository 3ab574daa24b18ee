/*
 * Downloads a zipped audio bundle and unpacks it into an app-private autocut folder, fetches track
 * metadata for chosen ids, and saves single tracks to disk while reporting progress. AutoCutApi
 * supplies the response bodies and AutoCutAudioUrls the endpoints. downloadAudioData hands its
 * body to unzipAndSaveData, and downloadTrack writes into tracksDir inside the same folder.
 * Download progress comes back as a cold Flow of AutoCutDownloadState that starts with Idle.
 */
package com.fenriro.sdk.ve.data.autocut

import android.content.Context
import app.editor.export.autocut.AutoCutApi
import app.editor.export.autocut.AutoCutAudioUrls
import app.editor.export.autocut.AutoCutDownloadState
import app.editor.export.autocut.AutoCutTrack
import com.fenriro.sdk.core.ext.unzip
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

class AutoCutDataSource(
    context: Context,
    private val api: AutoCutApi,
    private val config: AutoCutAudioUrls
) {
    private val autoCutDir = "${context.filesDir}/autocut"
    val tracksDir: String = "$autoCutDir/tracks"

    /**
     * Both the fetch and the unzip run on Dispatchers.IO, and any exception reaches the caller.
     * The returned path is the autocut folder, not a file in it.
     */
    suspend fun downloadAudioData(): String {
        withContext(Dispatchers.IO) {
            val responseBody = api.fetchAudioData(config.audioDataUrl)
            unzipAndSaveData(responseBody)
        }
        return autoCutDir
    }

    suspend fun getTracksFromIds(ids: List<String>): List<AutoCutTrack> {
        val result = api.postSelectedTracks(config.audioTracksUrl, SelectedTracksRequestBody(ids)).string()
        // The response is either an object holding a "result" array or a bare array
        return try {
            // JSONObject throws on text that is a bare array, so the catch below parses it as a
            // JSONArray. If that also fails, the exception reaches the caller.
            val jsonObject = JSONObject(result)
            val array = if (jsonObject.has("result")) {
                jsonObject.getJSONArray("result")
            } else {
                JSONArray(result)
            }
            parseTracks(array)
        } catch (e: Exception) {
            parseTracks(JSONArray(result))
        }
    }

    /**
     * Missing text fields become empty strings and a missing duration becomes 0 through optString
     * and optLong. An element that is not an object makes getJSONObject throw.
     */
    private fun parseTracks(array: JSONArray) : List<AutoCutTrack> {
        val result = mutableListOf<AutoCutTrack>()
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)
            val track = AutoCutTrack(
                id = json.optString("external_id"),
                trackName = json.optString("title"),
                trackUrl = json.optString("url"),
                subtitle = json.optString("subtitle"),
                artist = json.optString("artist"),
                imageUrl = json.optString("image_url"),
                duration = json.optLong("duration")
            )
            result.add(track)
        }
        return result
    }

    private suspend fun unzipAndSaveData(responseBody: ResponseBody) {
        val autoCutDir = File(autoCutDir)
        autoCutDir.setLastModified(System.currentTimeMillis())
        if (!autoCutDir.exists()) {
            autoCutDir.mkdirs()
        }
        // The zip is staged as temp.zip inside the target folder, and finally deletes it whether
        // the copy or the unzip succeeds or throws.
        val tmpAutoCutZip = File("$autoCutDir/temp.zip")
        try {
            val inputStream = responseBody.byteStream()
            withContext(Dispatchers.IO) {
                inputStream.use { input ->
                    FileOutputStream(tmpAutoCutZip).use { fileOut ->
                        input.copyTo(fileOut)
                    }
                }
            }
            unzip(tmpAutoCutZip)
        } finally {
            tmpAutoCutZip.delete()
        }
    }

    /**
     * An exception thrown before the inner flow runs, for example by fetchAudioData, is caught at
     * the end and emitted as Failed.
     */
    fun downloadTrack(trackId: String, url: String): Flow<AutoCutDownloadState> = flow {
        emit(AutoCutDownloadState.Idle)
        try {
            emit(AutoCutDownloadState.Downloading(trackId, 0))
            val responseBody = api.fetchAudioData(url)
            val tmpDir = File(tracksDir)
            if (!tmpDir.exists()) {
                tmpDir.mkdir()
            }
            val tmpAudioFile = File(tracksDir + "/" + Random.nextInt() + ".mp3")
            flow<AutoCutDownloadState> {
                // contentLength is -1 when the size is unknown, so progress then stays at 0 until
                // Downloaded.
                val total = responseBody.contentLength()
                val input = responseBody.byteStream()
                var downloaded = 0L
                try {
                input.use {
                FileOutputStream(tmpAudioFile).use { output ->
                    val data = ByteArray(196608)
                    var count: Int
                    while (input.read(data).also { count = it } >= 0) {
                        output.write(data, 0, count)
                        downloaded += count.toLong()
                        // With total 1,000,000, the first 196,608-byte chunk gives 19,660,800 /
                        // 1,000,000 = 19 percent. The multiplication is done in Long so large
                        // files do not overflow Int. distinctUntilChanged below drops chunks that
                        // leave the percentage unchanged.
                        emit(AutoCutDownloadState.Downloading(trackId, if (total > 0) (downloaded * 100 / total).toInt() else 0))
                    }
                }
                }
                } catch (error: Throwable) {
                    // The partial file is removed before rethrowing, and the catch below turns the
                    // error into Failed.
                    tmpAudioFile.delete()
                    throw error
                }
                // Downloaded hands the saved file to the collector.
                emit(AutoCutDownloadState.Downloaded(trackId, tmpAudioFile))
            }.flowOn(Dispatchers.IO).catch { error ->
                emit(AutoCutDownloadState.Failed(error.message))
            }.distinctUntilChanged().also { newFlow ->
                emitAll(newFlow)
            }
        } catch (error: Exception) {
            emit(AutoCutDownloadState.Failed(error.message))
        }
    }
}
