package app.post.adapter

import android.net.Uri

/**
 * Callbacks from GalleryAdapter2, which may call onImageSelected during its own construction.
 */
interface ImageSelectionListener {
    /**
     * Selected image changed.
     * @param fileDir Uri of the selected image
     */
    fun onImageSelected(fileDir: Uri?)

    /**
     * Photo or video mode was chosen.
     * @param isVideo True for video mode, false for photo mode.
     */
    fun onSelectionModeChanged(isVideo: Boolean)
}
