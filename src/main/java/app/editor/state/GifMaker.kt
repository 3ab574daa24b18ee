/*
 * Renders part of a video to a GIF in one blocking ffmpeg run. Its filter graph scales the frames,
 * may append a reversed slice, resamples the frame rate and may build and apply a palette. makeGif
 * judges success by the exit code and removes the output on failure. Params gathers the output
 * file and the filter settings.
 */
package app.editor.state

import android.os.SystemClock
import android.util.Log
import com.fenriro.sdk.ve.processing.FFmpegException
import java.io.File

class GifMaker(
    private val ffmpeg: FfmpegExecutor
) {

    data class Params(
        val destFile: File,
        val sourceVideoRangeMs: LongRange = LongRange(0L, 1_000L),
        val fps: Int = 15,
        val width: Int = 240,
        val useDithering: Boolean = true,
        val reverse: Boolean = true,
    )

    /**
     * Returns false on a non-zero ffmpeg exit and deletes destFile, unless it already existed and
     * overwrite is false; an FFmpegException from
     * execute propagates.
     */
    @Throws(FFmpegException::class)
    fun makeGif(srcVideoPath: String, params: Params, overwrite: Boolean): Boolean {
        Log.d(TAG, "Make gif with params: $params")
        /**
         * Placed before -i, -ss and -t apply to the input; -t is last minus first, so the default
         * 0..1000 gives -ss 0ms -t 1000ms.
         */
        val args = arrayOf(
            "-ss", "${params.sourceVideoRangeMs.first}ms",
            "-t", "${params.sourceVideoRangeMs.last - params.sourceVideoRangeMs.first}ms",
            "-i", srcVideoPath,
            "-filter_complex", buildString {
                // The width is fixed, and -1 lets ffmpeg keep the aspect ratio.
                append("scale=${params.width}:-1:flags=lanczos,")
                // reverse
                if (params.reverse) {
                    // split feeds the clip twice: one copy plays as is, and the other is trimmed,
                    // retimed from zero and reversed, then concat appends it after the first.
                    append("split[rsrc][rtmp];[rtmp]trim=start_frame=1:end_frame=29,setpts=PTS-STARTPTS,reverse[reversed];[rsrc][reversed]concat,")
                }
                append("fps=${params.fps}")
                // generate and apply a palette
                if (params.useDithering) {
                    // palettegen must see the stream before paletteuse can map its colours, so the
                    // stream is split into one branch for each.
                    append(",split[psrc0][psrc1];[psrc0]palettegen[palette];[psrc1][palette]paletteuse")
                }
            },
            if (overwrite) "-y" else null,
            params.destFile.absolutePath
        ).filterNotNull().toTypedArray()
        var success = false
        val start = SystemClock.elapsedRealtime()
        val existedBefore = params.destFile.exists()
        val proc = ffmpeg.execute(args)
        /**
         * stderr is read to the end before waitFor, so a full pipe cannot stall ffmpeg.
         */
        val errText = proc.errorStream.reader().readText()
        if (proc.waitFor() == 0) {
            success = true
        } else {
            Log.e(TAG, "ERROR $errText")
            if (overwrite || !existedBefore) params.destFile.delete()
        }
        val finish = SystemClock.elapsedRealtime()
        Log.d(TAG, "Gif exported in ${finish - start} ms")
        return success
    }

    companion object {
        private const val TAG = "GifMaker"
    }
}
