/*
 * Extends the single sticker with a list of sticker assets that acts as an asset group, where size
 * and variant count both equal the list length. The parcel holds the parent fields first and the
 * list after them, and the parcel constructor reads them in that order through super.
 */
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable

/**
 * A sticker made of several ImageStickerAssets, each exposed as one variant through getAsset.
 */
class MultiImageStickerAsset : ImageStickerAsset, AbstractAsset.AssetGroup {

    private val assets: List<ImageStickerAsset>

    override fun getVariantCount(): Int {
        return assets.size
    }

    override fun size() = assets.size

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || MultiImageStickerAsset::class.java != other.javaClass) {
            return false
        }

        val that = other as MultiImageStickerAsset

        // Unlike hashCode, equals also compares stickerSource; equal objects still hash the same
        // because the list and mode are part of both.
        return stickerSource == that.stickerSource && assets == that.assets && optionMode == that.optionMode
    }

    override fun hashCode(): Int {
        var result = assets.hashCode()
        result = 31 * result + (optionMode?.hashCode() ?: 0)
        return result
    }

    override fun describeContents() = 0

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size().
     */
    override fun getAsset(index: Int): ImageStickerAsset = assets[index];

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeList(assets)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The list is read with ImageStickerAsset's class loader only after super has consumed the
        // parent fields.
        this.assets = parcel.readArrayList(ImageStickerAsset::class.java.classLoader) as ArrayList<out ImageStickerAsset>
    }

    companion object {

        /**
         * Parcelable Creator.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<MultiImageStickerAsset> = object : Parcelable.Creator<MultiImageStickerAsset> {
            override fun newArray(size: Int): Array<MultiImageStickerAsset?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): MultiImageStickerAsset? {
                return MultiImageStickerAsset(source)
            }
        }
    }
}
