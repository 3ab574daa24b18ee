/*
 * Sharpens the texture from the preceding operation with SharpnessProgram, using the sharpness
 * from the colour adjustment settings and rendering into a framebuffer sized to that texture. A
 * sharpness of exactly 0 returns the source texture untouched.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import ly.img.android.opengl.textures.GlFrameBufferTexture
import app.video.gl.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.manager.stateHandlerResolve
import app.shader.program.SharpnessProgram
import app.model.rect.RectInfo
import app.model.rect.Request
import app.video.composition.RoxOperation.LazyProperty

class RoxSharpnessOperation: RoxGlOperation() {
    private val colorAdjustmentSettings: ColorAdjustmentSettings by stateHandlerResolve()

    private val sharpnessProgram by LazyProperty { SharpnessProgram() }
    private val frameBufferTexture by LazyProperty {
        GlFrameBufferTexture().apply {
            setFilter(GLES20.GL_LINEAR)
        }
    }

    private val memoryConsumptionFactor = 1f
    override fun getEstimatedMemoryConsumptionFactor(): Float = memoryConsumptionFactor


    override fun doOperation(requested: RectInfo): GlTexture? {
        // The request is recycled as soon as the source texture is obtained. Later steps read
        // sizes from requested instead.
        val rectInfo = Request.obtainFrom(requested)
        val requestSourceAsTexture = requestSourceAsTexture(rectInfo)
        rectInfo.recycle2()

        if (colorAdjustmentSettings.sharpness == 0.0f) {
            return requestSourceAsTexture
        }

        val currentFrameBufferTexture = frameBufferTexture
        // Resizes the output to the source texture before recording, so the result keeps the
        // source's size.
        currentFrameBufferTexture.changeSize(requestSourceAsTexture)

        try {
            currentFrameBufferTexture.startRecord(true, 0)

            sharpnessProgram.also { program ->
                program.use()
                program.bindImage(requestSourceAsTexture)
                // Size of one pixel in texture coordinates, e.g. a 1000×500 request gives 0.001
                // and 0.002.
                program.setPixelDimension(
                    1f / requested.width,
                    1f / requested.height,
                )
                program.setSharpness(colorAdjustmentSettings.sharpness)
                program.draw()
            }.unbind()
        } catch (e: Exception) {
            // A failed draw is only printed and the framebuffer is still returned. finally stops
            // recording even when a draw step throws.
            e.printStackTrace()
        } finally {
            currentFrameBufferTexture.stopRecord()
        }


        return frameBufferTexture
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun flagAsDirty() {
        super.flagAsDirty()
    }
}
