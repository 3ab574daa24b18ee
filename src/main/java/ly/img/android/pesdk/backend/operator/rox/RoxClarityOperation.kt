package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix
import android.opengl.GLES20

import app.video.composition.RoxOperation
import app.model.rect.RectInfo
import app.model.rect.RequestImpl
import app.sdk.core.editor.backend.shader.program.ChatRequestAdapter
import app.sdk.core.editor.theme.color.TimeUtils
import app.video.gl.GlTexture

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings

class RoxClarityOperation : RoxGlOperation() {

  private val memoryConsumptionFactor: Float = 1f

  private val clarityProgram by RoxOperation { ChatRequestAdapter() }
  private val frameBufferTexture by RoxOperation {
    GlFrameBufferTexture(0, 0, 3).apply {
      setFilter(GLES20.GL_LINEAR)
    }
  }
  private val settings by lazy {
    stateHandler.k(ColorAdjustmentSettings::class.java)
  }

  override fun doOperation(requested: RectInfo): GlTexture {
    val mappedShapeRect = RequestImpl.pool.obtain(requested)
    val source = requestSourceAsTexture(mappedShapeRect)
    RequestImpl.pool.release(mappedShapeRect)

    // A clarity of exactly 0 passes the source through untouched.
    if (settings.g0() == 0.0f) {
      return source
    }

    with(frameBufferTexture) {
      q(source)
      try {
        y(true, 0)
        val clarity: Float = settings.g0()
        with(clarityProgram) {
          bind()

          // Set Image texture
          if (imageLocation == -1) {
            imageLocation = getUniformLocation("u_image")
          }
          source.bind(imageLocation, GLES20.GL_TEXTURE0)

          // Setting pixel dimension
          val pixelDimensionLocationVal = 1.0f / requested.width.toFloat()
          val pixelDimensionLocationVal2 = 1.0f / requested.height.toFloat()
          if (pixelDimensionLocation == -1) {
            pixelDimensionLocation = getUniformLocation("u_pixelDimension")
          }

          GLES20.glUniform2f(pixelDimensionLocation, pixelDimensionLocationVal, pixelDimensionLocationVal2)

          // Setting clarity
          if (clarityLocation == -1) {
            clarityLocation = getUniformLocation("u_clarity")
          }
          GLES20.glUniform1f(clarityLocation, clarity)

          val colorMatrix = colorMatrix
          // The shared matrix field is reused on every frame, so it is reset before concatenating.
          colorMatrix.reset()
          // Clarity also shifts color. At clarity 1 it lowers saturation by 0.3 and raises
          // contrast by 0.1, and negative clarity does the reverse.
          colorMatrix.postConcat(
            TimeUtils.saturationMatrix(clarity * -0.3F)
          )
          colorMatrix.postConcat(TimeUtils.contrastMatrix(clarity * 0.1F))
          setColorMatrix(colorMatrix)
          unbind()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        A()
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
