/*
 * Prepares one brush for drawing strokes, either as a soft round Bitmap drawn through paint on a
 * Canvas or as a GL texture bound to a BrushProgram. Every size comes from the brush's relative
 * size times the minSide of relativeContext. createTexture must run before bindProgram, because it
 * creates both the texture and the program that bindProgram uses, and it does its work only once
 * per drawer. The per-stamp alpha is shared by the Paint and the u_stepAlpha uniform.
 */
package ly.img.android.pesdk.backend.brush.drawer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.opengl.GLES20

import engine.main.core.backend.render.gl.programs.BrushProgram
import engine.main.core.backend.render.gl.programs.BrushTextureProgram
import app.audio.pcm.BitmapCreator
import app.audio.pcm.RectScaler
import app.video.gl.GlTexture

import ly.img.android.opengl.canvas.GlProgram
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.brush.models.Brush

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class BrushDrawer(
    private val brush: Brush,
    val relativeContext: RectScaler
) {

    // Alpha of a single brush stamp, lowered by the number of steps that overlap along the diameter
    private val alpha: Int = run {
        // Spacing is floored at one pixel in relative units (1 / minSide), so a spacing of zero
        // cannot divide by zero; e.g. size 0.1, spacing 0.01 and minSide 1000 give 0.1 / 0.02 = 5
        // steps.
        val stepsPerDiameter = brush.size / (max(brush.spacing, 1.0 / relativeContext.minSide) * 2.0)
        // With hardness 0.5 that example gives ceil(255 / (0.5 * 5 + 1)) = ceil(72.86) = 73, while
        // hardness 1 keeps the full 255.
        ceil(255 / ((1.0 - brush.hardness) * stepsPerDiameter + 1.0)).toInt()
    }

    val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        alpha = this@BrushDrawer.alpha
    }

    private val brushSize = brush.size * relativeContext.minSide
    val radius = brushSize

    private var glProgram: BrushProgram? = null
    /**
     * Built only on first access. The radius is capped at 2048 px, so the bitmap side never
     * exceeds 4096. The gradient keeps the first color out to the hardness fraction of the radius
     * and then blends to the second color at the edge.
     */
    val brushBitmap = lazy {
        val radius = min((brush.size * relativeContext.minSide).toFloat(), 2048f)
        val size = ceil(radius * 2.0).toInt()

        BitmapCreator.INSTANCE.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { bmp ->
            Canvas(bmp).apply {
                val paint = Paint().apply {
                    style = Paint.Style.FILL
                    isAntiAlias = true
                }

                paint.shader = RadialGradient(
                    radius, radius, radius,
                    intArrayOf((0xffffffffL).toInt(), 0x00ffffff),
                    floatArrayOf(brush.hardness.toFloat(), 1f), Shader.TileMode.CLAMP
                )

                drawCircle(radius, radius, radius, paint)
            }
        }
    }
    /**
     * Assigned only in createTexture, just before glProgram is set, so a non-null glProgram means
     * this is already initialized.
     */
    private lateinit var texture: GlTexture
    private var needsTexture = true

    fun bindProgram(): GlProgram {
        val glProgram: BrushProgram = this.glProgram
            ?: throw RuntimeException("Call setupForGlIfNeeded()")

        glProgram.use()

        // Each uniform location is looked up once and cached on the program, with -1 marking a
        // handle that is not yet resolved.
        if (glProgram.imageHandle == -1) {
            glProgram.imageHandle = glProgram.getUniform("u_image")
        }

        texture.bindToUnit(
            glProgram.imageHandle,
            GLES20.GL_TEXTURE0
        )

        if (glProgram.stepAlphaHandle == -1) {
            glProgram.stepAlphaHandle = glProgram.getUniform("u_stepAlpha")
        }

        GLES20.glUniform1f(
            glProgram.stepAlphaHandle,
            alpha / 255f
        )

        if (glProgram.brushSizeHandle == -1) {
            glProgram.brushSizeHandle = glProgram.getUniform("u_brushSize")
        }

        // Passes twice brush.size * minSide, the value used as the bitmap radius above.
        GLES20.glUniform1f(
            glProgram.brushSizeHandle,
            (brush.size * 2 * relativeContext.minSide).toFloat()
        )

        return glProgram
    }

    internal fun createTexture() {
        if (!this.needsTexture) {
            return
        }

        // Cleared before any GL work, so a failure below is not retried on a later call.
        this.needsTexture = false
        val texture: GlFrameBufferTexture = GlFrameBufferTexture(
            width = 0,
            height = 0
        ).apply {
            setFilterAndWrap(
                GLES20.GL_LINEAR,
                GLES20.GL_LINEAR,
                GLES20.GL_CLAMP_TO_EDGE,
                GLES20.GL_CLAMP_TO_EDGE
            )
        }

        // Side length in pixels, capped at 4096.
        val size = min((brush.size * relativeContext.minSide).toFloat(), (1 shl 12).toFloat())

        val drawProgram = BrushTextureProgram()
        texture.setSize(ceil(size).toInt(), ceil(size).toInt())
        try {
            texture.startRecord(true, 0)
            drawProgram.use()

            drawProgram.apply {
                if (hardnessHandle == -1) {
                    hardnessHandle = getUniform("u_hardness")
                }
                GLES20.glUniform1f(
                    hardnessHandle,
                    brush.hardness.toFloat()
                )
                if (colorHandle == -1) {
                    colorHandle = getUniform("u_color")
                }
                GLES20.glUniform4f(
                    colorHandle,
                    1.0f, 1.0f, 1.0f, 1.0f
                )
            }

            drawProgram.unbind()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            texture.stopRecord()
        }

        this.texture = texture
        glProgram = BrushProgram()
    }
}
