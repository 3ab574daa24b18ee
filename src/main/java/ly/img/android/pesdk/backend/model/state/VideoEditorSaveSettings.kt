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
    var bitRate by managedState(
            -1,
            RevertStrategy.NONE
    )

    /**
     * Desired bits per pixel per frame.
     */
    var bitsPerPixel by managedState(
            null as Float?,
            RevertStrategy.NONE
    )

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
    var exportSize by managedState(
            defaultExportSize,
            RevertStrategy.NONE
    )

    /**
     * The interval between iFrames in seconds.
     */
    var iFrameIntervalInSeconds by managedState(2, RevertStrategy.NONE)

    /**
     * Allow to copy segments that are stream copyable in combination with the current
     * export settings.
     */
    var allowFastTrim by managedState(false, RevertStrategy.NONE)

    /**
     * If enabled, the orientation is written as matrix metadata into the mp4 container.
     */
    var allowOrientationMatrixMetadata by managedState(false, RevertStrategy.NONE)

    /**
     * The export frame rate in frames per second.
     */
    val exportFrameRate by managedState(-1, RevertStrategy.NONE)
}
