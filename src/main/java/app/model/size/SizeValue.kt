/*
 * Mutable width and height pair in floats, with value equality over both fields and a derived
 * aspect ratio; it can also be built from an ImageSize.
 */
package app.model.size

import ly.img.android.pesdk.backend.model.ImageSize

class SizeValue(@JvmField var width: Float, @JvmField var height: Float) {
    /**
     * Float division: 1920x1080 gives about 1.78, and a zero height yields Infinity or NaN instead
     * of throwing.
     */
    val aspectRatio: Float
        get() = width / height

    constructor(size: ImageSize) : this(size.width.toFloat(), size.height.toFloat())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as SizeValue
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "SizeValue{ width=$width, height=$height }"
    }
}
