/*
 * Applies the clarity value of ColorAdjustmentSettings by drawing the source texture through a
 * ClarityProgram into a framebuffer texture. The program receives the clarity amount, the size of
 * one pixel, and a color matrix derived from the same clarity value. A clarity of exactly 0 skips
 * drawing and returns the source itself.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.video.composition.RoxOperation.LazyProperty
import android.graphics.ColorMatrix
import android.opengl.GLES20

import app.media.util2.TimeUtils2
import app.model.rect.RectInfo
import app.model.rect.Request
import app.shader.program.ClarityProgram
import app.video.gl.GlTexture

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings

class RoxClarityOperation : RoxGlOperation() {

  private val memoryConsumptionFactor: Float = 1f

  private val clarityProgram by LazyProperty { ClarityProgram() }
  private val frameBufferTexture by LazyProperty {
    GlFrameBufferTexture().apply {
      setFilter(GLES20.GL_LINEAR)
    }
  }
  private val settings by lazy {
    stateHandler.getStateModel(ColorAdjustmentSettings::class.java)
  }

  override fun doOperation(requested: RectInfo): GlTexture {
    val mappedShapeRect = Request.obtainFrom(requested)
    val source = requestSourceAsTexture(mappedShapeRect)
    // Released once the source texture has been fetched, since nothing later reads it.
    mappedShapeRect.recycle2()

    // Only exactly zero is skipped; any other value, however small, runs the full draw.
    if (settings.clarity == 0.0f) {
      return source
    }

    with(frameBufferTexture) {
      // Sizes the framebuffer to the source so the output matches it pixel for pixel.
      changeSize(source)
      try {
        startRecord(true, 0)
        val clarity: Float = settings.clarity
        with(clarityProgram) {
          use()

          // Set Image texture
          if (imageLocation == -1) {
            imageLocation = getUniform("u_image")
          }
          source.bindToUnit(imageLocation, GLES20.GL_TEXTURE0)

          // Setting pixel dimension
          val pixelDimensionLocationVal = 1.0f / requested.width.toFloat()
          val pixelDimensionLocationVal2 = 1.0f / requested.height.toFloat()
          if (pixelDimensionLocation == -1) {
            pixelDimensionLocation = getUniform("u_pixelDimension")
          }

          GLES20.glUniform2f(pixelDimensionLocation, pixelDimensionLocationVal, pixelDimensionLocationVal2)

          // Setting clarity
          if (clarityLocation == -1) {
            clarityLocation = getUniform("u_clarity")
          }
          GLES20.glUniform1f(clarityLocation, clarity)

          val colorMatrix = colorMatrix
          colorMatrix.reset()
          // Clarity also desaturates and adds contrast in proportion: clarity 1 gives saturation
          // -0.3 and contrast 0.1, while clarity -1 gives the opposite signs.
          colorMatrix.postConcat(
            TimeUtils2.saturationMatrix(clarity * -0.3F)
          )
          colorMatrix.postConcat(TimeUtils2.contrastMatrix(clarity * 0.1F))
          setColorMatrix(colorMatrix)
          draw()
          unbind()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        // Ends recording even if drawing throws; the exception is only printed, and the
        // framebuffer is still returned.
        stopRecord()
      }
    }

    return frameBufferTexture
  }

  /**
   * The matrix which will be used to build the color matrix.
   */
  private val colorMatrix = ColorMatrix()

  override fun flagAsDirty() {
    super.flagAsDirty()
  }

  override fun getEstimatedMemoryConsumptionFactor(): Float {
    return memoryConsumptionFactor
  }

}
