/*
 * Describes an image sticker built from an ImageSource, either given directly or created from a
 * resource id, plus an optional option mode. Equality and hash use only the source and the mode,
 * and the parcel stores the mode as its enum ordinal, with -1 for null.
 */
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource

open class ImageStickerAsset : AbstractAsset {
    val stickerSource: ImageSource
    val optionMode: OPTION_MODE?

    open fun getVariantCount(): Int {
        // The variant count comes from the source; subclasses override this.
        return stickerSource.variantCount
    }

    /**
     * Creates new asset with a given identification.
     *
     * @param identifier The Identification of the asset.
     */
    constructor(identifier: String?, stickerResId: Int, optionMode: OPTION_MODE?) : super(identifier!!) {
        this.stickerSource = ImageSource.create(stickerResId)
        this.optionMode = optionMode
    }

    constructor(identifier: String?, stickerSource: ImageSource, optionMode: OPTION_MODE?) : super(identifier!!) {
        this.stickerSource = stickerSource;
        this.optionMode = optionMode;
    }

    override fun getAssetClass() = ImageStickerAsset::class.java

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Exact class match, so a subclass never equals a plain ImageStickerAsset.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as ImageStickerAsset

        return stickerSource == that.stickerSource && optionMode == that.optionMode
    }

    override fun hashCode(): Int {
        var result = stickerSource.hashCode()
        result = 31 * result + (optionMode?.hashCode() ?: 0)
        return result
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(stickerSource, flags)
        // Because of the ordinal encoding, reordering OPTION_MODE constants changes how stored
        // parcels are read back.
        dest.writeInt(optionMode?.ordinal ?: -1)
    }


    enum class OPTION_MODE {
        NO_OPTIONS,
        SOLID_STICKER,
        COLORIZED_STICKER,
        ADJUSTMENT_OPTIONS,
    }

    constructor(`in`: Parcel) : super(`in`) {
        this.stickerSource = `in`.readParcelable<ImageSource>(ImageSource::class.java.classLoader)!!
        val tmpOptionMode = `in`.readInt()
        // Maps -1 back to null and otherwise indexes the enum values, e.g. 2 gives
        // COLORIZED_STICKER.
        this.optionMode = if (tmpOptionMode == -1) null else OPTION_MODE.values()[tmpOptionMode]
    }

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<ImageStickerAsset> = object : Parcelable.Creator<ImageStickerAsset> {
            override fun newArray(size: Int): Array<ImageStickerAsset?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): ImageStickerAsset {
                return ImageStickerAsset(source)
            }
        }
    }
}
