package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import ly.img.android.opengl.textures.GlFrameBufferTexture
import app.video.gl.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.manager.stateHandlerResolve
import ly.img.android.pesdk.backend.opengl.programs.GlProgramSharpness
import app.model.rect.RectInfo
import app.model.rect.RequestImpl

/**
 * Applies the sharpness shader to the texture below it in the chain.
 */
class RoxSharpnessOperation: RoxGlOperation() {
    private val colorAdjustmentSettings: ColorAdjustmentSettings by stateHandlerResolve()

    private val sharpnessProgram by LazyProperty { GlProgramSharpness() }
    private val frameBufferTexture by LazyProperty {
        GlFrameBufferTexture().apply {
            setFilter(GLES20.GL_LINEAR)
        }
    }

    private val memoryConsumptionFactor = 1f
    override val estimatedMemoryConsumptionFactor: Float get() = memoryConsumptionFactor


    override fun doOperation(requested: RectInfo): GlTexture? {
        // The pooled copy is released right after the source request, so later size reads use the
        // original requested.
        val rectInfo = RequestImpl.pool.obtain(requested)
        val requestSourceAsTexture = requestSourceAsTexture(rectInfo)
        RequestImpl.pool.release(rectInfo)

        // At exactly zero the source texture is returned unchanged and no shader pass runs.
        if (colorAdjustmentSettings.sharpness2 == 0.0f) {
            return requestSourceAsTexture
        }

        val currentFrameBufferTexture = frameBufferTexture
        currentFrameBufferTexture.attachSource(requestSourceAsTexture)

        try {
            currentFrameBufferTexture.begin(true, 0)

            sharpnessProgram.use().also { program ->
                program.doOnImageLocation {
                    requestSourceAsTexture.bind(it, GLES20.GL_TEXTURE0)
                }
                program.doOnPixelDimensionLocation { location ->
                    GLES20.glUniform2f(
                        location,
                        1f / requested.width,
                        1f / requested.height,
                    )
                }
                program.doOnSharpnessLocation { location ->
                    GLES20.glUniform1f(location, colorAdjustmentSettings.sharpness2)
                }
            }.unbind()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when drawing throws, so the frame buffer is always ended.
            currentFrameBufferTexture.end()
        }


        return frameBufferTexture
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }
}
