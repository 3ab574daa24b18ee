/*
 * Downloads an effect archive by id, checks free disk space, writes the zip into the effects
 * directory and unpacks it, returning the unpacked path as Result2.Success. Each failure is logged
 * and returned as Result2.Error rather than thrown. HTTP codes 400–415 become
 * MaskNotFoundException and 500–505 become EffectsServerException. Any other code keeps the
 * original HttpException.
 */
package com.fenriro.sdk.alvevo.data.source.remote

import android.os.StatFs
import android.util.Log
import app.editor.timeline.blur.util.EffectNames
import com.fenriro.sdk.alvevo.data.source.EffectsServerException
import com.fenriro.sdk.alvevo.data.source.MaskNotFoundException
import com.fenriro.sdk.alvevo.data.source.NotEnoughDiskSpaceException
import app.alvevo.data.source.remote.EffectsRepositoryDependencies
import app.alvevo.data.source.result.Result2
import app.alvevo.net.ZipUnpacker
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun getEffectData(dataSource: EffectsRepositoryDependencies, effectId: String): Result2<String> {
    return try {
        val body = dataSource.effectsApi.downloadArchive(effectId)
        val directory = StatFs(dataSource.arEffectsResourceManager.effectsDir.path)
        // For example, a 40 MB archive with 100 MB free fails, because 120 MB exceeds 100 MB. An
        // unknown length of -1 always passes the check.
        val availableBytes = directory.availableBytes
        // Needs three times the archive size free on disk.
        if (body.contentLength() * 3 > availableBytes) {
            // The unread response is closed before throwing, and the outer generic catch turns the
            // exception into an error result.
            body.close()
            throw NotEnoughDiskSpaceException()
        }
        val effectEntityId = EffectNames.nameOf(effectId)
        return withContext(dataSource.ioDispatcher) {
            val resultFile = File("${dataSource.arEffectsResourceManager.effectsDir}/$effectEntityId.zip")
            try {
                withContext(dataSource.ioDispatcher) {
                    body.byteStream().use { input ->
                        FileOutputStream(resultFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
                val unzippedPath = ZipUnpacker.unpack(resultFile)
                return@withContext Result2.Success(unzippedPath.toString())
            } catch (e: Exception) {
                Log.w("EffectsRemoteDataSource", e)
                return@withContext Result2.Error(e)
            } finally {
                // The downloaded zip is deleted whether unpacking succeeded or failed.
                resultFile.delete()
            }
        }
    } catch (e: HttpException) {
        Log.w("EffectsRemoteDataSource", e)
        val code = e.code()
        return Result2.Error(
                when (code) {
                    in 400..415 -> {
                        MaskNotFoundException(code.toString())
                    }

                    in 500..505 -> {
                        EffectsServerException(code.toString())
                    }

                    else -> {
                        e
                    }
                }
        )
    } catch (e: Exception) {
        Log.w("EffectsRemoteDataSource", e)
        return Result2.Error(e)
    }
}
