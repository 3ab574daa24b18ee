/*
 * Fetches the remote effect catalog and downloads single effect archives, running every network
 * and disk step on the IO dispatcher and returning DataResult values instead of throwing.
 * getEffectsList maps the API listing into ArEffect records. getEffectData checks free disk space,
 * then passes the response body to writeEffectToMemory. That method streams the body into a
 * temporary zip through saveToFile, unzips it and always deletes the zip afterwards. HTTP failures
 * are turned into domain exceptions by status range.
 */
package com.fenriro.sdk.alvevo.data.source.remote

import android.os.StatFs
import android.util.Log

import com.fenriro.sdk.alvevo.data.source.EffectsServerException
import com.fenriro.sdk.alvevo.data.source.MaskNotFoundException
import com.fenriro.sdk.alvevo.data.source.NotEnoughDiskSpaceException
import com.fenriro.sdk.alvevo.data.source.model.ArEffect

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.HttpException

import unnamed.DataResult
import unnamed.EffectsApiService
import unnamed.toEffectName
import unnamed.unzip

class EffectsRemoteDataSource(
    private val apiService: EffectsApiService,
    private val valueSource: Lazy<String>,
    private val storageEffectsDir: File,
    storagePreviewsDir: File
) {

    private val TAG = "EffectsRemoteDataSource"

    private val ioDispatcher: CoroutineContext = Dispatchers.IO

    suspend fun getEffectsList(): DataResult<List<ArEffect>> {
        return withContext(ioDispatcher) {
            try {
                // The Lazy value is computed on the first list request and reused for every later
                // one.
                val response = apiService.getEffectsList(valueSource.value)
                val result = response.effects.map { effect ->
                    val effectName = effect.url.toEffectName()
                    // The id is the hash of the name converted from the URL, so entries whose URLs
                    // convert to the same text share an id; an arType that is null or the literal
                    // text "null" becomes an empty string.
                    ArEffect(effectName.hashCode(),
                            effectName,
                            effect.url,
                        effect.preview,
                        effect.eTag,
                        false,
                        1001,
                        if (effect.arType == "null")
                            ""
                        else
                            effect.arType
                            ?: "")
                }
                DataResult.Success(result)
            } catch (ex: Exception) {
                // Any failure, including a parse error on one entry, yields Failure for the whole
                // list.
                Log.w(TAG, ex)
                DataResult.Failure(ex)
            }
        }
    }

    suspend fun getEffectData(effectName: String): DataResult<String> {
        return withContext(ioDispatcher) {
            try {
                val body = apiService.getEffectData(effectName)
                val freeBytes = StatFs(storageEffectsDir.path).availableBytes
                // The free space must be at least three times the declared size, e.g. a 10 MB
                // archive needs 30 MB; an unknown length of -1 gives -3 and passes.
                if (body.contentLength() * 3 > freeBytes) {
                    body.close()
                    throw NotEnoughDiskSpaceException()
                }
                return@withContext writeEffectToMemory(effectName.toEffectName(), body)
            } catch (ex: HttpException) {
                Log.w(TAG, "Cannot load effects due to HTTP reason", ex)
                val code = ex.code()
                // A 404 becomes MaskNotFoundException("404") and a 503 becomes
                // EffectsServerException("503"); any other code keeps the original HttpException.
                when (code) {
                    in 400..415 -> DataResult.Failure(MaskNotFoundException(code.toString()))
                    in 500..505 -> DataResult.Failure(EffectsServerException(code.toString()))
                    else -> DataResult.Failure(ex)
                }
            } catch (ex: Exception) {
                // This also catches NotEnoughDiskSpaceException, so the space check is reported as
                // Failure.
                Log.w(TAG, "Cannot load effects", ex)
                return@withContext DataResult.Failure(ex)
            }
        }
    }

    private suspend fun writeEffectToMemory(effectName: String, body: ResponseBody): DataResult<String> {
        return withContext(ioDispatcher) {
            // The zip path comes from the converted effect name, so a repeated download of the
            // same effect overwrites the same file.
            val fileToWrite = File("$storageEffectsDir/${effectName}.zip")
            try {
                saveToFile(body.byteStream(), fileToWrite)
                return@withContext DataResult.Success(unzip(fileToWrite).toString())
            } catch (ex: Exception) {
                Log.w(TAG, "Cannot write effect to memory", ex)
                return@withContext DataResult.Failure(ex)
            } finally {
                // The zip is removed on success and failure alike, leaving only the unzipped
                // output.
                fileToWrite.delete()
            }
        }
    }

    private suspend fun saveToFile(stream: InputStream, file: File) {
        withContext(ioDispatcher) {
            // Both the response stream and the file stream are closed even if the copy fails.
            stream.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream, DEFAULT_BUFFER_SIZE)
                }
            }
        }
    }
}
