/*
 * Holds what is needed to draw one texture: its id, whether it is external, a vertical flip flag,
 * a float matrix and a pixel size, with equality defined by value.
 */
package app.pip

data class PictureInPictureDrawData(
    val textureId: Int,
    val isTextureExternal: Boolean,
    val isFlipVertical: Boolean,
    val textureMatrix: FloatArray,
    val width: Int,
    val height: Int
) {
    // Compares the texture matrix by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PictureInPictureDrawData

        if (textureId != other.textureId) return false
        if (isTextureExternal != other.isTextureExternal) return false
        if (isFlipVertical != other.isFlipVertical) return false
        if (!textureMatrix.contentEquals(other.textureMatrix)) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * Hashes the same six fields that equals compares, with the matrix hashed by content, so equal
     * instances holding separate but equal arrays get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = textureId
        result = 31 * result + isTextureExternal.hashCode()
        result = 31 * result + isFlipVertical.hashCode()
        result = 31 * result + textureMatrix.contentHashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
