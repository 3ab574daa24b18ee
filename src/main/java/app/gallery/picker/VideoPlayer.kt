/*
 * Plays a video URI on a surface, with pause and release.
 */
package app.gallery.picker

import android.net.Uri
import android.view.SurfaceHolder

interface VideoPlayer {

    fun setSource(holder: SurfaceHolder, videoUri: Uri, onSizeReady: () -> Unit)

    fun play()

    fun pause()

    fun release()
}
