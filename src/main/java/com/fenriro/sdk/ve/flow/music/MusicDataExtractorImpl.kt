/*
 * Decodes the audio behind a Uri into its sample rate, channel count and a list of 16-bit samples,
 * and reads its length in milliseconds through the injected duration probe. Decoding runs on the
 * Default dispatcher. The listed failures are logged and become null or 0 rather than being
 * thrown.
 */
package com.fenriro.sdk.ve.flow.music

import android.content.Context
import android.net.Uri
import android.util.Log
import app.media.audio.DurationProbe
import app.media.effects.SoundDataSource
import com.fenriro.sdk.core.domain.SoundRawData
import com.fenriro.sdk.ve.media.AudioData
import com.fenriro.sdk.ve.media.AudioDecodeWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class MusicDataExtractorImpl(
    private val context: Context,
    private val audioDurationExtractor: DurationProbe
) : SoundDataSource {

    override suspend fun loadSoundData(
        uri: Uri,
        reduced: Boolean
    ): SoundRawData? = withContext(Dispatchers.Default) {
        try {
            // The reduced flag only picks the decode mode; if either decode call returns null, the
            // function returns null without logging.
            val audioData = if (reduced) {
                AudioDecodeWork.decode(context, uri, AudioDecodeWork.Mode.REDUCED)
            } else {
                AudioDecodeWork.decode(context, uri)
            } ?: return@withContext null

            return@withContext SoundRawData(
                audioData.sampleRate,
                audioData.channels,
                ShortArray(audioData.shortBuffer.capacity()).apply {
                    AudioData.copyData(audioData.byteBuffer, this, audioData.byteBuffer.capacity())
                }.asList()
            )
        } catch (e: IOException) {
            Log.w(
                TAG,
                "Exception on extracting sound raw data: ${e.message}"
            )
        }
        return@withContext null
    }

    /**
     * Both caught exception types give 0L, so callers cannot tell a failed probe from a
     * zero-length track.
     */
    override fun getDurationMs(uri: Uri): Long {
        return try {
            audioDurationExtractor.getDurationMillis(context, uri)
        } catch (e: IllegalArgumentException) {
            Log.w(
                TAG,
                "DurationExtractor exception: ${e.message}"
            )
            0L
        } catch (e: IOException) {
            Log.w(
                TAG,
                "DurationExtractor exception: ${e.message}"
            )
            0L
        }
    }

    private companion object {
        internal const val TAG = "MusicDataExtractorImpl"
    }
}
