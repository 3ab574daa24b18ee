/*
 * Manages eight framebuffer textures used as the layers of one virtual mip-mapped texture, and
 * binds them to a shader's sampler array. bindTextures activates one texture unit per active
 * layer, pads the remaining slots with the last unit, and uploads all eight unit indices to a
 * single uniform. StepInfo is a pooled record of a region with its resolution, pixel and relative
 * edge offsets, and a sample factor.
 */
package ly.img.android.opengl.textures

import android.opengl.GLES20
import app.lazy.list.pool.ObjectPool
import app.lazy.list.pool.PoolItem
import app.opengl.program.DefaultProgramImpl
import app.video.gl.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import render.core.gl.GlProgram2
import render.core.gl.GlReleaseListener
import render.core.gl.ShapeDrawer

class GlVirtualMipMapTexture : GlReleaseListener() {
    val renderState = DefaultProgramImpl()
    /**
     * Each texture starts at 1x1 with linear filtering and edge clamping; the count of eight
     * matches the sampler array uploaded in bindTextures.
     */
    val textures = List(8) {
        GlFrameBufferTexture(width = 1, height = 1).apply {
            setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
    }

    val textureUnits: IntArray
    var texWidth = 0
    var texHeight = 0
    var maxLevel = 0
    var layerCount = 0

    val activeCount: Int
        get() {
            // A layerCount of 0 or 1 still gives one active layer, so textures[0] is always bound.
            return if (layerCount > 1) layerCount else 1
        }

    val sampler = ShapeDrawer(GlProgram2.SHAPE_DATA, true)
    val levelSizes: IntArray
    var currentLayer = 0

    var scaleX = 1F
    var scaleY = 1F

    init {
        levelSizes = IntArray(32) { 0 }
        textureUnits = IntArray(8) { 0 }
    }

    /**
     * Stores each unit as the value returned by activateTexture minus GL_TEXTURE0; if those values
     * are 2, 3 and 4 for three layers, the array becomes 2,3,4,4,4,4,4,4.
     */
    fun bindTextures(uniformIndex: Int, imgTextureUnitOffset: Int) {
        for (i in 0 until activeCount) {
            // Bind the texture
            textureUnits[i] = GlTexture.activateTexture(
                imgTextureUnitOffset + i,
                textures[i]
            ) - GLES20.GL_TEXTURE0
        }
        // Fill the unused sampler slots with the last active texture unit
        for (i in activeCount until 8) {
            textureUnits[i] = textureUnits[activeCount - 1]
        }
        // Bind the texture sampler to the texture unit
        GLES20.glUniform1iv(uniformIndex, 8, textureUnits, 0)
    }

    override fun onRelease() {

    }

    enum class VirtualTextureType {
        NATIVE_MIP_MAP, TEXTURE_ARRAY, TEXTURE_CHOICE
    }

    data class StepInfo(
        var region: MultiRect = MultiRect.obtainEmpty(),
        var xRes: Int = 0,
        var yRes: Int = 0,
        var offsetTop: Int = 0,
        var offsetLeft: Int = 0,
        var offsetRight: Int = 0,
        var offsetBottom: Int = 0,
        var relativeOffsetTop: Float = 0F,
        var relativeOffsetLeft: Float = 0F,
        var relativeOffsetRight: Float = 0F,
        var relativeOffsetBottom: Float = 0F,
        var sourceSample: Float = 1F
    ) : PoolItem {

        companion object : ObjectPool<StepInfo>(16, {
            StepInfo()
        })

        /**
         * Hands this instance back to the companion pool.
         */
        override fun recycle2() {
            release(this)
        }

        /**
         * Restores the defaults before reuse; xRes, yRes and parent are left unchanged.
         */
        override fun onReleased() {
            region.reset()
            offsetTop = 0
            offsetLeft = 0
            offsetRight = 0
            offsetBottom = 0
            relativeOffsetTop = 0F
            relativeOffsetLeft = 0F
            relativeOffsetRight = 0F
            relativeOffsetBottom = 0F
            sourceSample = 1F
        }

        override var parent: PoolItem? = null
    }

}
