/*
 * Collects twelve optional adjustment values for an adjustments operation, implementing the
 * Options type nested in PESDKFileOperation. Each value is null until set, and equals, hashCode
 * and toString treat all twelve as one value, so two instances are equal only when every field
 * matches, null included.
 */
package ly.img.android.serializer._3._0._0

class PESDKFileAdjustmentsOptions : PESDKFileOperation.Options {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PESDKFileAdjustmentsOptions

        if (brightness != other.brightness) return false
        if (saturation != other.saturation) return false
        if (contrast != other.contrast) return false
        if (exposure != other.exposure) return false
        if (shadows != other.shadows) return false
        if (highlights != other.highlights) return false
        if (clarity != other.clarity) return false
        if (gamma != other.gamma) return false
        if (whites != other.whites) return false
        if (blacks != other.blacks) return false
        if (temperature != other.temperature) return false
        if (sharpness != other.sharpness) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, the same as 0f, so a null field and a 0f field give equal hashes while
        // equals still tells them apart. Each step multiplies the running result by 31 with Int
        // overflow wrapping, so a field's position changes its weight: with only sharpness set,
        // the result is just its hash, since it is added last.
        var result = brightness?.hashCode() ?: 0
        result = 31 * result + (saturation?.hashCode() ?: 0)
        result = 31 * result + (contrast?.hashCode() ?: 0)
        result = 31 * result + (exposure?.hashCode() ?: 0)
        result = 31 * result + (shadows?.hashCode() ?: 0)
        result = 31 * result + (highlights?.hashCode() ?: 0)
        result = 31 * result + (clarity?.hashCode() ?: 0)
        result = 31 * result + (gamma?.hashCode() ?: 0)
        result = 31 * result + (whites?.hashCode() ?: 0)
        result = 31 * result + (blacks?.hashCode() ?: 0)
        result = 31 * result + (temperature?.hashCode() ?: 0)
        result = 31 * result + (sharpness?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PESDKFileAdjustmentsOptions(brightness=$brightness, saturation=$saturation, contrast=$contrast, exposure=$exposure, shadows=$shadows, highlights=$highlights, clarity=$clarity, gamma=$gamma, whites=$whites, blacks=$blacks, temperature=$temperature, sharpness=$sharpness)"
    }

    var brightness: Float? = null
    var saturation: Float? = null
    var contrast: Float? = null
    var exposure: Float? = null
    var shadows: Float? = null
    var highlights: Float? = null
    var clarity: Float? = null
    var gamma: Float? = null
    var whites: Float? = null
    var blacks: Float? = null
    var temperature: Float? = null
    var sharpness: Float? = null
}
