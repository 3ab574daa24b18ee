/*
 * Builds ffmpeg argument arrays for three audio jobs (making silence, cutting the audio out of a
 * video and joining files) and runs each through the shared FfmpegExecutor. Each method returns
 * true once execute returns, and logs and returns false if it throws FFmpegException; other
 * exceptions propagate. Params supplies the output bitrate, and Range supplies the strings passed
 * to -ss and -t.
 */
package app.editor.state

import android.util.Log
import com.fenriro.sdk.ve.processing.FFmpegException
import java.io.File

internal class ExtractAudioProcessor(
    private val ffmpeg: FfmpegExecutor,
) {

    data class Params(
        val bitrateKbs: Int = 64,
    )

    data class Range(
        val start: String,
        val duration: String,
    )

    fun extractSilence(
        audioDest: File,
        range: Range,
        params: Params,
    ): Boolean {
        /**
         * anullsrc never ends on its own, so -t range.duration is the only thing that bounds the
         * output; range.start is not used here.
         */
        val args = arrayOf(
            "-f", "lavfi", "-i", "anullsrc=sample_rate=48000",
            "-t", range.duration,
            "-ab", "${params.bitrateKbs}k",
            audioDest.absolutePath
        )
        return try {
            ffmpeg.execute(args)
            true
        } catch (e: FFmpegException) {
            Log.w(TAG, "Cannot create silence audio file", e)
            false
        }
    }

    fun extractAudio(
        audioDest: File,
        videoFilePath: String,
        range: Range,
        params: Params,
    ): Boolean {
        // Putting -ss after -i makes ffmpeg reach the start by reading through the input; -map 0:a
        // keeps only the first input's audio streams.
        val args = arrayOf(
            "-i", videoFilePath,
            "-ss", range.start,
            "-t", range.duration,
            "-map", "0:a",
            "-ab", "${params.bitrateKbs}k",
            "-c", "copy",
            audioDest.absolutePath
        )
        return try {
            ffmpeg.execute(args)
            true
        } catch (e: FFmpegException) {
            Log.w(TAG, "Cannot extract audio file", e)
            false
        }
    }

    /**
     * Joins the audio files, one after another, into audioDest.
     */
    fun concat(
        audioDest: File,
        audioFiles: List<String>,
        params: Params,
    ): Boolean {
        // Each path becomes an -i pair, so list order is join order, and n must match the count:
        // three files give -i a -i b -i c and concat=n=3.
        val inputs = audioFiles.flatMap { listOf("-i", it) }.toTypedArray()
        val args = arrayOf(
            *inputs,
            "-filter_complex", "concat=n=${audioFiles.size}:v=0:a=1",
            "-ab", "${params.bitrateKbs}k",
            audioDest.absolutePath
        )
        return try {
            ffmpeg.execute(args)
            true
        } catch (e: FFmpegException) {
            Log.w(TAG, "Cannot concat audio files", e)
            false
        }
    }

    companion object {
        private const val TAG = "ExtractAudioProcessor"
    }
}
