package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

/**
 * Every export setting here uses RevertStrategy.NONE, unlike the revertible part list of the
 * composition.
 */
class VideoEditorSaveSettings : SaveSettings {

    constructor() : this(null)

    constructor(parcel: Parcel?) : super(parcel)

    /**
     * Bit rate of the exported file.
     */
    var bitRate by ManagedValue(-1, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf(), null, null, null, null)

    /**
     * Desired bits per pixel per frame.
     */
    var bitsPerPixel by ManagedValue<Float?>(null, Float::class.javaObjectType, RevertStrategy.NONE, true, arrayOf(), null, null, null, null)

    companion object {

        // Default for exportSize, an empty ImageSize; exportFrameRate below is a val, so it cannot
        // be assigned through that property.
        val defaultExportSize = ImageSize.EMPTY

        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoEditorSaveSettings> {
            override fun createFromParcel(source: Parcel): VideoEditorSaveSettings {
                return VideoEditorSaveSettings(source)
            }

            override fun newArray(size: Int): Array<VideoEditorSaveSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Contains the desired size of the video after export.
     */
    var exportSize by ManagedValue(defaultExportSize, ImageSize::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null)

    /**
     * The interval between iFrames in seconds.
     */
    var iFrameIntervalInSeconds by ManagedValue(2, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf(), null, null, null, null)

    /**
     * Allow to copy segments that are stream copyable in combination with the current
     * export settings.
     */
    var allowFastTrim by ManagedValue(false, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf(), null, null, null, null)

    /**
     * If enabled, the orientation is written as matrix metadata into the mp4 container.
     */
    var allowOrientationMatrixMetadata by ManagedValue(false, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf(), null, null, null, null)

    /**
     * The export frame rate in frames per second.
     */
    val exportFrameRate by ManagedValue(-1, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf(), null, null, null, null)
}
