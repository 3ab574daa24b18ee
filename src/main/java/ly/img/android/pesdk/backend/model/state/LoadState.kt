/*
 * Finds out what kind of content the Uri in LoadSettings points to and keeps the matching image or
 * video source. Loading starts from onEditorShown, which runs a SourceInfoLoadTask on a worker
 * thread; the task calls loadSource and then sends SOURCE_INFO. loadSource probes for an image
 * first and then for a video, sets sourceType, and sends the ready, broken and unsupported
 * notifications. The product-filtered getters expose only the image source under PESDK and only
 * the video source under VESDK, and sourceSize reads from whichever of these is present.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * This [ImglyState] checks the source type and loads the source.
 */
open class LoadState : ImglyState() {
    /**
     * Set to true before the load task is started, so repeated editor-shown events while loading
     * start no second task.
     */
    var isLoading = false
    val loadSettings: LoadSettings by lazy { getState(LoadSettings::class.java) }
    val saveSettings: SaveSettings by lazy { getState(SaveSettings::class.java) }
    val editorSaveState: EditorSaveState by lazy { getState(EditorSaveState::class.java) }

    var imageSource: ImageSource? = null
    var videoSource: VideoSource? = null
    var sourceType = SourceType.UNKNOWN

    val imageSourceOnlyPesdk: ImageSource?
        get() = when (product) {
            IMGLYProduct.PESDK -> imageSource
            else -> null
        }

    val videoSourceOnlyVesdk: VideoSource?
        get() = when (product) {
            IMGLYProduct.VESDK -> videoSource
            else -> null
        }


    open fun onEditorShown(editorShowState: EditorShowState) {
        if (editorShowState.isAnimating && !isLoading) {
            isLoading = true
            SourceInfoLoadTask("ImageSourcePathLoad", "ImageSourcePathLoad", this).invoke()
        }
    }


    open fun loadSource() {
        val source = loadSettings.source
        if (source == null) {
            sourceType = SourceType.BROKEN
        } else {
            val oSource = ImageSource.create(source)

            if (oSource.isSupportedImage) {
                imageSource = oSource
                sourceType = SourceType.IMAGE
            }

            // Under PESDK a supported image makes this non-null and skips the video probe. Under
            // any other product this getter is always null, so a video is always probed, and a
            // supported container replaces the IMAGE type with VIDEO.
            if (imageSourceOnlyPesdk == null) {
                val oVideoSource = VideoSource.create(source)

                if (oVideoSource.isSupportedVideoContainer()) {
                    videoSource = oVideoSource
                    sourceType = SourceType.VIDEO
                }

                videoSource = oVideoSource
            }

            isLoading = false

            if (sourceType == SourceType.UNKNOWN) {
                sourceType = SourceType.BROKEN
            }

            notifyChanged("LoadState.IS_READY", false)

            if (sourceType == SourceType.BROKEN) {
                notifyChanged("LoadState.SOURCE_IS_BROKEN", false)
            }

            // Example: a VESDK session whose source was typed IMAGE or BROKEN gets this
            // notification, and so does a PESDK session with any type other than IMAGE.
            val isNoPhotoInPesdk = product == IMGLYProduct.PESDK && sourceType != SourceType.IMAGE
            val isNoVideoInVesdk = product == IMGLYProduct.VESDK && sourceType != SourceType.VIDEO
            if (isNoPhotoInPesdk || isNoVideoInVesdk) {
                notifyChanged("LoadState.SOURCE_IS_UNSUPPORTED", false)
            }
        }
    }

    /**
     * Falls back to ImageSize.EMPTY when the source for the current product is null.
     */
    val sourceSize: ImageSize
        get() = imageSourceOnlyPesdk?.size ?: videoSourceOnlyVesdk?.size ?: ImageSize.EMPTY

    enum class SourceType {
        UNKNOWN,
        BROKEN,
        IMAGE,
        VIDEO,
        MOTION_PHOTO,
    }

    class SourceInfoLoadTask(
        tag: String,
        taskName: String,
        private val loadState: LoadState
    ) : ThreadUtils.WorkerThreadRunnable(taskName) {
        override fun run() {
            loadState.loadSource()
            loadState.notifyChanged("LoadState.SOURCE_INFO", false)
        }
    }
}
