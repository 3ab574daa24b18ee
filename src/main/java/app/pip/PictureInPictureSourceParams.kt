package app.pip

import android.net.Uri

data class PictureInPictureSourceParams(
    val uri: Uri,

    /**
     * Playback volume, can be changed after creation.
     */
    var playbackVolume: Float = 1.0f
) {
    /**
     * DEFAULT is one shared instance, so changing its playbackVolume affects every user of it.
     */
    companion object {
        val DEFAULT = PictureInPictureSourceParams(Uri.EMPTY)
    }
}
