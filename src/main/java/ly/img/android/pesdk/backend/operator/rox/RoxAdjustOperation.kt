package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix
import android.opengl.GLES20

import app.video.composition.RoxOperation
import app.model.rect.RectInfo
import app.model.rect.RequestImpl
import app.shader.program.ColorMatrixProgram
import app.sdk.core.editor.theme.color.TimeUtils
import app.video.gl.GlTexture

import kotlin.math.pow

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings

/**
 * [RoxGlOperation] that applies the color adjustments of the [ColorAdjustmentSettings].
 */
class RoxAdjustOperation : RoxGlOperation() {

  private val memoryConsumptionFactor: Float = 1f
  private val adjustProgram by RoxOperation { ColorMatrixProgram() }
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
    // The pooled rect is released right after the source request and must not be used past this
    // point.
    RequestImpl.pool.release(mappedShapeRect)

    // With adjustments disabled the source texture is returned as is and no framebuffer pass runs.
    if (!settings.M()) {
      return source
    }

    with(frameBufferTexture) {
      q(source)
      try {
        y(true, 0)
        with(adjustProgram) {
          bind()

          // Set Image bitmap texture
          if (imageLocation == -1) {
            imageLocation = getUniformLocation("u_image")
          }
          source.bind(imageLocation, GLES20.GL_TEXTURE0)

          // Setting blacks
          val blacks = settings.X().toFloat()
          if (blacksLocation == -1) {
            blacksLocation = getUniformLocation("u_blacks")
          }
          GLES20.glUniform1f(blacksLocation, blacks)

          // Setting whites
          val whites = settings.r0().toFloat()
          if (whitesLocation == -1) {
            whitesLocation = getUniformLocation("u_whites")
          }
          GLES20.glUniform1f(whitesLocation, whites)

          // Setting temperature
          val operatorTemperature = settings.q0().toFloat()
          if (temperatureLocation == -1) {
            temperatureLocation = getUniformLocation("u_temperature")
          }
          GLES20.glUniform1f(temperatureLocation, operatorTemperature)

          // Setting gamma
          val gamma = settings.l0().toFloat()
          if (gammaLocation == -1) {
            gammaLocation = getUniformLocation("u_gamma")
          }
          GLES20.glUniform1f(gammaLocation, gamma)

          // Setting shadows
          val shadows = settings.o0().toFloat()
          if (shadowsLocation == -1) {
            shadowsLocation = getUniformLocation("u_shadows")
          }
          GLES20.glUniform1f(shadowsLocation, shadows)

          // Setting highlights
          val highlights = settings.m0().toFloat()
          if (highlightsLocation == -1) {
            highlightsLocation = getUniformLocation("u_highlights")
          }
          GLES20.glUniform1f(highlightsLocation, highlights)

          setColorMatrix(buildColorMatrix(settings, colorMatrix))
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

  /**
   * Special method to build the color matrix from the [ColorAdjustmentSettings].
   *
   * @param settings which will be used to build the color matrix.
   * @param colorMatrix where the filter values will be saved.
   *
   * @return the updated [colorMatrix].
   */
  fun buildColorMatrix(settings: ColorAdjustmentSettings, colorMatrix: ColorMatrix): ColorMatrix {
    // The same matrix instance is reused on every frame, so it is reset before concatenating.
    colorMatrix.reset()

    val exposure = settings.k0()
    val contrast = settings.j0()
    val saturation = settings.n0()
    val brightness = settings.b0()

    // Exposure is in stops and scales RGB by 2^exposure: exposure 1 doubles each channel, -1
    // halves it. Alpha stays at 1.
    val exposureValue = 2.0.pow(exposure.toDouble()).toFloat()
    val exposureArray = floatArrayOf(
      exposureValue, 0F, 0F, 0F, 0F,
      0F, exposureValue, 0F, 0F, 0F,
      0F, 0F, exposureValue, 0F, 0F,
      0F, 0F, 0F, 1F, 0F
    )

    // Applied in this order: exposure, saturation, contrast, brightness. These matrices do not
    // commute in general, so reordering changes the output, for example how a brightness offset
    // interacts with contrast.
    colorMatrix.postConcat(ColorMatrix(exposureArray))
    colorMatrix.postConcat(TimeUtils.saturationMatrix(saturation))
    colorMatrix.postConcat(TimeUtils.contrastMatrix(contrast))
    colorMatrix.postConcat(TimeUtils.brightnessMatrix(brightness))
    return colorMatrix
  }

  override fun flagAsDirty() {
    super.flagAsDirty()
  }

  override fun getEstimatedMemoryConsumptionFactor(): Float {
    return memoryConsumptionFactor
  }

}
