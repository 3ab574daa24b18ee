/*
 * Describes a frame drawn around an image, backed by an image source or a custom patch, with
 * parcel support. isAspectMatching decides whether the frame fits a crop aspect by comparing
 * ratios as BigDecimal values within EPSILON. When no fixed crop aspect applies, it derives a
 * limit rectangle from the frame source size once and keeps it. equals and hashCode rely on the
 * hash field, which the custom-patch constructor sets to a fixed value.
 */
package ly.img.android.pesdk.backend.model.config

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.MathContext
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.RectRecycler

open class FrameAsset : AbstractAsset {

    val locked: Boolean
    val frameSource: ImageSource?
    val previewSource: ImageSource?
    val aspectRatio: Float
    val keepAspect: Boolean
    val cropAspect: CropAspectAsset?
    var imageLimit: Rect?
    private val hash: Int
    var customPatch: CustomPatchFrameAsset?;
    /**
     * Full-size rectangle taken from RectRecycler on first need and then reused as imageLimit.
     */
    private var defaultLimit: Rect? = null;

    /**
     * Creates a new frame asset with a given identification, custom patch and aspect ratio.
     *
     * @param id   The Identification of the asset.
     */
    constructor(
            id: String,
            customPatch: CustomPatchFrameAsset?,
            aspectRatio: Float,
            keepAspect: Boolean = false) : super(id) {

        this.frameSource = null
        this.previewSource = null
        this.imageLimit = null
        this.cropAspect = null
        this.customPatch = customPatch;
        this.keepAspect = keepAspect
        this.aspectRatio = aspectRatio
        locked = false
        hash = 0x80000000.toInt()
    }

    override fun getAssetClass() = FrameAsset::class.java

    override fun describeContents() = 0

    /**
     * True only when neither a frame image nor a custom patch is set, as for NONE.
     */
    fun hasNoSource(): Boolean {
        return frameSource == null && customPatch == null
    }

    /**
     * Custom patch frames and frames without any source both count as custom content, which makes
     * isAspectMatching accept any non-null aspect.
     */
    fun hasCustomContent(): Boolean {
        return customPatch != null || hasNoSource()
    }

    fun isAspectMatching(aspect: CropAspectAsset?): Boolean {
        // Same reference, including both null, always matches.
        if (cropAspect === aspect) {
            return true
        }
        if (aspect == null) {
            return false
        }
        val proportionOld = aspect.aspectRatio
        // A null proportion makes the difference below zero, so custom content always matches; for
        // NONE any non-null aspect returns true.
        val proportionNew = if (hasCustomContent()) {
            null
        } else if (cropAspect == null || cropAspect!!.isFree) {
            // Without a fixed crop aspect the ratio comes from imageLimit, which is filled once
            // from the frame source size, or from ImageSize.EMPTY when there is no source.
            if (imageLimit == null) {
                if (defaultLimit == null) {
                    val size = frameSource?.size ?: ImageSize.EMPTY
                    val rect = RectRecycler.obtainRect(0, 0, size.width, size.height);
                    defaultLimit = rect;
                }
                imageLimit = defaultLimit!!
            }
            val width = imageLimit!!.width()
            val height = imageLimit!!.height()
            // DECIMAL32 keeps 7 significant digits, e.g. 1920 by 1080 gives 1.777778.
            BigDecimal(width).divide(BigDecimal(height), MathContext.DECIMAL32)
        } else {
            cropAspect!!.aspectRatio
        }

        val different = proportionOld
                .subtract(proportionNew ?: proportionOld)
                .abs()

        // True when the difference is at most EPSILON: for 0.0005 the minimum is the difference
        // itself, so it matches, while for 0.002 the minimum is 0.001, which differs, so it fails.
        return different.min(BigDecimal(EPSILON)).compareTo(different) == 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Exact class check, so subclass instances never equal a plain FrameAsset.
        if (other == null || FrameAsset::class.java != other.javaClass) {
            return false
        }

        val cutoutAsset = other as FrameAsset

        if (this.hash != cutoutAsset.hash) {
            return false
        }

        // Sources must be both null or equal; a null on only one side fails.
        if (!(frameSource != null && frameSource == cutoutAsset.frameSource) &&
                !(frameSource == null && cutoutAsset.frameSource == null)) {
            return false
        }

        if (!(previewSource != null && previewSource == cutoutAsset.previewSource) &&
                !(previewSource == null && cutoutAsset.previewSource == null)) {
            return false
        }
        if (this.aspectRatio != cutoutAsset.aspectRatio) {
            return false
        }
        // locked, keepAspect, cropAspect and imageLimit play no part in equality.
        return customPatch == cutoutAsset.customPatch
    }

    override fun hashCode(): Int {
        return hash
    }

    /**
     * Order must match the Parcel constructor; keepAspect goes as an int while locked goes as a
     * byte.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeByte((if (locked) 1 else 0).toByte())
        dest.writeParcelable(frameSource, flags)
        dest.writeParcelable(previewSource, flags)
        dest.writeParcelable(cropAspect, flags)
        dest.writeParcelable(imageLimit, flags)
        dest.writeInt(hash)
        dest.writeParcelable(customPatch, flags)
        dest.writeFloat(aspectRatio)
        dest.writeInt(if (keepAspect) 1 else 0)
        dest.writeParcelable(defaultLimit, flags)
    }

    constructor(`in`: Parcel) : super(`in`) {
        this.locked = `in`.readByte().toInt() != 0
        this.frameSource = `in`.readParcelable(ImageSource::class.java.classLoader)
        this.previewSource = `in`.readParcelable(ImageSource::class.java.classLoader)
        this.cropAspect = `in`.readParcelable(CropAspectAsset::class.java.classLoader)
        this.imageLimit = `in`.readParcelable(Rect::class.java.classLoader)
        this.hash = `in`.readInt()
        this.customPatch = `in`.readParcelable(CustomPatchFrameAsset::class.java.classLoader)
        this.aspectRatio = `in`.readFloat()
        this.keepAspect = `in`.readInt() != 0
        this.defaultLimit = `in`.readParcelable(Rect::class.java.classLoader)
    }

    companion object {
        /**
         * Has no source and no patch, so it counts as custom content.
         */
        @JvmField
        val NONE = FrameAsset("imgly_frame_none", null, 1f)

        /**
         * Parcelable Creator.
         *
         * @see Parcelable.Creator
         */
        @JvmField
        val CREATOR : Parcelable.Creator<FrameAsset> = object : Parcelable.Creator<FrameAsset> {
            override fun newArray(size: Int): Array<FrameAsset?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): FrameAsset {
                return FrameAsset(source)
            }
        }

        /**
         * Largest aspect difference that still counts as matching.
         */
        @JvmField
        var EPSILON = 0.001
    }

}
