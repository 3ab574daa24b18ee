/*
 * Plain value holder for three float adjustment values, each starting at 0f, with equals, hashCode
 * and toString built from all three.
 */
package ly.img.android.serializer._3._0._0

class PESDKFileAdjustments {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PESDKFileAdjustments

        if (brightness != other.brightness) return false
        if (saturation != other.saturation) return false
        if (contrast != other.contrast) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field's hash is folded in with a factor of 31, so the order of fields matters; with
        // all three at 0f the result is 0.
        var result = brightness.hashCode()
        result = 31 * result + saturation.hashCode()
        result = 31 * result + contrast.hashCode()
        return result
    }

    override fun toString(): String {
        return "PESDKFileAdjustments(brightness=$brightness, saturation=$saturation, contrast=$contrast)"
    }

    var brightness = 0f
    var saturation = 0f
    var contrast = 0f
}
