package ly.img.android.pesdk.backend.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

/**
 * This class describes the result size and rotation
 *
 * @param realWidth    The real image Width
 * @param realHeight   The real image Height
 * @param rotation     The Rotation of the Image, which significates an additional rotation
 * @param config       The bitmap config of the image
 */
class ImageSize : Parcelable {

    val realWidth: Int
    var realHeight: Int
    val rotation: Int


    /** Width and height after the rotation correction */
    val width: Int
    val height: Int

    val config: Bitmap.Config

    /**
     * True for zero or negative sides, which includes EMPTY.
     */
    val isEmpty: Boolean
        get() = width <= 0 || height <= 0

    /**
     * Constructor for a new result size
     *
     * @param realWidth    The real image Width
     * @param realHeight   The real image Height
     * @param config       The bitmap config of the image
     * @param rotation     The Rotation of the Image, which significates an additional rotation
     */
    @JvmOverloads
    constructor(realWidth: Int, realHeight: Int,
                config: Bitmap.Config = Bitmap.Config.ARGB_8888,
                rotation: Int = 0) {
        this.realWidth = realWidth
        this.realHeight = realHeight

        // Width and height are swapped only when rotation % 180 == 90. For example, 4000x3000 at
        // 90 gives width 3000 and height 4000. In Kotlin -90 % 180 is -90, so a rotation of -90
        // does not swap.
        this.rotation = if ((rotation % 180 == 90)) {
            height = realWidth
            width = realHeight
            rotation
        } else {
            width = realWidth
            height = realHeight
            rotation
        }

        this.config = config
    }

    constructor(width: Int, height: Int, rotation: Int = 0) : this(width, height, Bitmap.Config.ARGB_8888, rotation)

    /**
     * Compares only the rotated width, the rotated height and config. Because of that, 4000x3000
     * at rotation 90 equals 3000x4000 at rotation 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ImageSize

        if (width != other.width) return false
        if (height != other.height) return false
        if (config != other.config) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal sizes always have equal hashes.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageSize(width=$width, " +
                "height=$height, " +
                "realWidth=$realWidth, " +
                "realHeight=$realHeight, " +
                "rotation=$rotation, " +
                "config=$config)"
    }

    //#################### Parcelable #################################

    constructor(parcel: Parcel) {
        // The read order must match writeToParcel exactly. width and height are restored as
        // written rather than recomputed from rotation.
        realWidth = parcel.readInt()
        realHeight = parcel.readInt()
        width = parcel.readInt()
        height = parcel.readInt()
        rotation = parcel.readInt()
        config = parcel.readSerializable() as Bitmap.Config
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(realWidth)
        dest.writeInt(realHeight)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(rotation)
        dest.writeSerializable(config)
    }

    companion object {
        @JvmField
        val EMPTY = ImageSize(0, 0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageSize> {
            override fun createFromParcel(source: Parcel): ImageSize {
                return ImageSize(source)
            }

            override fun newArray(size: Int): Array<ImageSize?> {
                return arrayOfNulls(size)
            }
        }
    }
}
