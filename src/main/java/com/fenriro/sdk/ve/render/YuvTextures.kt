package com.fenriro.sdk.ve.render

import android.opengl.GLES20
import com.fenriro.sdk.ve.media.DecodeParams
import java.nio.ByteBuffer

/**
 * The three planes of a planar YUV 4:2:0 frame as decoded into a buffer: Y at full size, then U and
 * V at half width and half height.
 */
private fun planeWidth(params: DecodeParams, plane: Int) = if (plane == 0) params.width else params.width / 2

private fun planeHeight(params: DecodeParams, plane: Int) = if (plane == 0) params.height else params.height / 2

/** Gives each of the three textures storage for its plane. */
fun allocateTextures(params: DecodeParams, textures: IntArray) {
    textures.forEachIndexed { plane, texture ->
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE,
            planeWidth(params, plane), planeHeight(params, plane), 0,
            GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null
        )
    }
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
}

/** Uploads the planes of one decoded frame into the textures made by [allocateTextures]. */
fun uploadTextures(params: DecodeParams, textures: IntArray, data: ByteBuffer) {
    GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1)
    var offset = 0
    textures.forEachIndexed { plane, texture ->
        val width = planeWidth(params, plane)
        val height = planeHeight(params, plane)
        data.position(offset)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glTexSubImage2D(
            GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height,
            GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data
        )
        offset += width * height
    }
    data.rewind()
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
}
