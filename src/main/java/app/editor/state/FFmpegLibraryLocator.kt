package app.editor.state

import android.content.Context

/**
 * Reads the app's native library directory from the Context at construction.
 */
internal class FFmpegLibraryLocator(
    context: Context
) {

    init {
        // Absolute path to native library dir.
        val nativeLibraryDir = context.applicationInfo.nativeLibraryDir
    }

}
