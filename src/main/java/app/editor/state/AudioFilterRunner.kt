/*
 * Runs ffmpeg with a caller-supplied audio filter graph on src and writes dest as 16-bit
 * little-endian PCM. It returns whether ffmpeg exited with code 0.
 */
package app.editor.state

import android.util.Log
import java.io.File

internal class AudioFilterRunner(private val ffmpeg: FfmpegExecutor) {

    fun applyFilter(src: File, dest: File, filterGraph: String): Boolean {
        // -y makes ffmpeg overwrite dest if it already exists.
        val cmd =
            arrayOf(
                "-y",
                "-i",
                src.absolutePath,
                "-af",
                filterGraph,
                "-c:a",
                "pcm_s16le",
                dest.absolutePath
            )

        val process = ffmpeg.execute(cmd)
        // Reading stderr to its end before waitFor keeps the process from stalling on a full error
        // pipe.
        val errorText = process.errorStream.reader().readText()
        // Blocks until ffmpeg exits. Only exit code 0 is success, and stderr is logged only on
        // failure.
        return if (process.waitFor() == 0) {
            true
        } else {
            Log.e(
                "Equalizer",
                "ERROR " + errorText
            )
            false
        }
    }
}
