package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.exif.modes.ExifMode
import ly.img.android.pesdk.backend.exif.modes.ExifModeCopyAll
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * With these settings every PhotoEditor export can be customized.
 */
class PhotoEditorSaveSettings : SaveSettings {

    /**
     * Set how exif metadata should be handled during export.
     */
    var exifMode: ExifMode by ManagedValue(
            ExifModeCopyAll(),
            ExifMode::class.java,
            RevertStrategy.NONE,
            true,
            arrayOf<String>(),
            null, null, null, null)

    /**
     * Quality at which images should be saved in the case of JPEG export, default is 80.
     */
    var jpegQuality: Int by ManagedValue(
            80,
            Int::class.javaObjectType,
            RevertStrategy.NONE,
            true,
            arrayOf("AbstractSaveSettings.JPEG_QUALITY"),
            null, null, null, null)

    companion object {
        /**
         * PhotoEditorSaveSettings CREATOR
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoEditorSaveSettings> = object : Parcelable.Creator<PhotoEditorSaveSettings> {
            // This never returns null despite the nullable type. Each call builds a new instance
            // from the parcel.
            override fun createFromParcel(source: Parcel): PhotoEditorSaveSettings? = PhotoEditorSaveSettings(source)
            // Returns an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<PhotoEditorSaveSettings?> = arrayOfNulls(size)
        }
    }

    /**
     * Constructor to create a [PhotoEditorSaveSettings] object from a [Parcel].
     *
     * @param parcel that is used to create the [PhotoEditorSaveSettings]
     */
    constructor(parcel: Parcel?) : super(parcel)

    /**
     * Empty Constructor to get and set the values in this object.
     */
    constructor() : this(null)
}
