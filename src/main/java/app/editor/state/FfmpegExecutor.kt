/*
 * Starts the ffmpeg executable shipped as a file in the app's native library directory, forwards
 * the caller's arguments, and returns the running Process without waiting for it.
 */
package app.editor.state

import android.content.Context
import android.util.Log
import com.fenriro.sdk.ve.processing.FFmpegException
import java.io.File
import java.io.IOException

class FfmpegExecutor(context: Context) {

    private val libraryDir: String = context.applicationInfo.nativeLibraryDir

    fun execute(cmd: Array<String>): Process {
        Log.d("FFMPEG", "FFmpeg execute cmd: ${cmd.joinToString(" ")}")
        val exec = File(libraryDir, "libffmpegbnbexec.so").absolutePath
        // The executable path becomes the first element, followed by the caller's arguments.
        val command = arrayOf(exec, *cmd)

        try {
            // A non-null environment array replaces the whole environment, so the child sees only
            // LD_LIBRARY_PATH, which points at the library directory.
            return Runtime.getRuntime()
                .exec(command, arrayOf("LD_LIBRARY_PATH=$libraryDir"))
        } catch (e: IOException) {
            throw FFmpegException("Error during ffmpeg execution", e)
        }
    }
}
