/*
 * Runs a video export through a fresh ExportTask2 session and retries when it fails. A decoding
 * error leads to one more run with lossless output. An encoding error leads to a run with the next
 * codec configuration in a fixed chain. Only one session is held at a time, and replacing a busy
 * session first waits for its export to finish.
 */
package app.export.encoder

import android.content.Context
import android.net.Uri
import android.util.Log
import app.editor.state.GifMaker
import app.effects.gl.RendererFactory
import app.export.ExportListener
import app.export.ExportParams
import app.media.audio.DurationProbe
import app.media.decode.DecoderFactory
import com.fenriro.sdk.core.media.CodecConfiguration
import com.fenriro.sdk.export.internal.exceptions.ExportDecodingException
import com.fenriro.sdk.export.internal.exceptions.ExportEncodingException
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import kotlin.concurrent.withLock

class ExportTask(
    private val videoDecoderFactory: DecoderFactory,
    private val maskFactory: RendererFactory,
    val gifMaker: GifMaker,
    val videoDurationExtractor: DurationProbe
) {

    /**
     * Volatile, so a thread calling acquireSession sees a session that another thread set.
     */
    @Volatile
    var session: ExportTask2? = null

    init {
        // A license without Export API support only logs a warning, and construction still
        // succeeds.
        if (!FenriroLicenseManager.getLicense().supportsExportApi) {
            Log.w("EditorLicense", "License token does not support Export API!")
        }
    }

    @Throws(InterruptedException::class)
    fun acquireSession(): ExportTask2 {
        // If the previous session's lock is held, this thread takes the lock and waits on
        // exportDone before replacing the session; an unlocked session is dropped without waiting.
        session?.run {
            if (lock.isLocked) {
                lock.withLock {
                    exportDone.await()
                }
            }
        }
        session = null
        return ExportTask2().also { session = it }
    }

    fun exportVideo(
        context: Context,
        codec: CodecConfiguration,
        params: ExportParams,
        sourceUri: Uri,
        progressListener: ExportListener,
        isRestarted: Boolean = false
    ) {
        try {
            // Each attempt, including each retry, gets a new session; useLossless is true only on
            // runs that follow a decoding error.
            acquireSession().export(
                context = context,
                progressListener = progressListener,
                videoDecoderFactory = videoDecoderFactory,
                maskFactory = maskFactory,
                resultFilePath = sourceUri.toString(),
                params = params,
                outputFormat = null,
                useLossless = isRestarted
            )
        } catch (exception: ExportDecodingException) {
            // Decoding errors get exactly one retry; a second failure is rethrown to the caller.
            Log.w("ExportTask", "Export error while decoding. Reason: ", exception.cause)
            if (isRestarted) throw exception else {
                Log.d("ExportTask", "Restart export!")
                return exportVideo(
                    context = context,
                    codec = codec,
                    params = params,
                    sourceUri = sourceUri,
                    progressListener = progressListener,
                    isRestarted = true
                )
            }
        } catch (exception: ExportEncodingException) {
            Log.w("ExportTask", "Export error while encoding. Codec = $codec", exception.cause)
            // Falls back to the next codec configuration; the others are not retried
            val newCodec = when (codec.ordinal) {
                0 -> CodecConfiguration.AVC_PROFILES
                1 -> CodecConfiguration.BASELINE
                else -> codec
            }
            // With no further fallback, the encoding error is rethrown to the caller.
            if (newCodec == codec) {
                throw exception
            } else {
                Log.d("ExportTask", "Restart export with configuration = $newCodec")
                // isRestarted is passed through, so a decoding error after an earlier decoding
                // retry is still rethrown.
                return exportVideo(
                    context = context,
                    codec = newCodec,
                    params = params,
                    sourceUri = sourceUri,
                    progressListener = progressListener,
                    isRestarted = isRestarted
                )
            }
        }
    }
}
