/*
 * Renders the color adjustments held in ColorAdjustmentSettings onto a framebuffer texture using a
 * ColorMatrixProgram. doOperation fetches the source texture for the requested region and returns
 * it untouched when the settings are not valid. Otherwise it draws the source once, with six
 * scalar uniforms plus a color matrix built by buildColorMatrix. The program, framebuffer and
 * settings are created on first use, and the single colorMatrix field is reset and refilled on
 * every draw.
 */
package ly.img.android.pesdk.backend.operator.rox

import app.video.composition.RoxOperation.LazyProperty
import android.graphics.ColorMatrix
import android.opengl.GLES20

import app.model.rect.RectInfo
import app.model.rect.Request
import app.shader.program.ColorMatrixProgram
import app.media.util2.TimeUtils2
import app.video.gl.GlTexture

import kotlin.math.pow

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings

/**
 * [RoxGlOperation] that applies the color adjustments of the [ColorAdjustmentSettings].
 */
class RoxAdjustOperation : RoxGlOperation() {

  private val memoryConsumptionFactor: Float = 1f
  private val adjustProgram by LazyProperty { ColorMatrixProgram() }
  private val frameBufferTexture by LazyProperty {
    GlFrameBufferTexture().apply {
      setFilter(GLES20.GL_LINEAR)
    }
  }
  /**
   * Looked up once, on first access, and reused for every later frame.
   */
  private val settings by lazy {
    stateHandler.getStateModel(ColorAdjustmentSettings::class.java)
  }

  override fun doOperation(requested: RectInfo): GlTexture {
    // The request copy is only needed to fetch the source, so it is recycled right after.
    val mappedShapeRect = Request.obtainFrom(requested)
    val source = requestSourceAsTexture(mappedShapeRect)
    mappedShapeRect.recycle2()

    // Invalid settings leave nothing to adjust, so the source texture is returned as is and no
    // framebuffer work happens.
    if (!settings.isValid()) {
      return source
    }

    with(frameBufferTexture) {
      // Sizes the framebuffer to the source before recording, so the output covers the same
      // pixels.
      changeSize(source)
      try {
        startRecord(true, 0)
        with(adjustProgram) {
          use()

          // Set Image bitmap texture
          if (imageLocation == -1) {
            // A location of -1 means the uniform has not been looked up yet; once found it is
            // kept, so each name is queried only the first time.
            imageLocation = getUniform("u_image")
          }
          source.bindToUnit(imageLocation, GLES20.GL_TEXTURE0)

          // Setting blacks
          val blacks = settings.blacks.toFloat()
          if (blacksLocation == -1) {
            blacksLocation = getUniform("u_blacks")
          }
          GLES20.glUniform1f(blacksLocation, blacks)

          // Setting whites
          val whites = settings.whites.toFloat()
          if (whitesLocation == -1) {
            whitesLocation = getUniform("u_whites")
          }
          GLES20.glUniform1f(whitesLocation, whites)

          // Setting temperature
          val operatorTemperature = settings.temperature.toFloat()
          if (temperatureLocation == -1) {
            temperatureLocation = getUniform("u_temperature")
          }
          GLES20.glUniform1f(temperatureLocation, operatorTemperature)

          // Setting gamma
          val gamma = settings.gamma.toFloat()
          if (gammaLocation == -1) {
            gammaLocation = getUniform("u_gamma")
          }
          GLES20.glUniform1f(gammaLocation, gamma)

          // Setting shadows
          val shadows = settings.shadow.toFloat()
          if (shadowsLocation == -1) {
            shadowsLocation = getUniform("u_shadows")
          }
          GLES20.glUniform1f(shadowsLocation, shadows)

          // Setting highlights
          val highlights = settings.highlight.toFloat()
          if (highlightsLocation == -1) {
            highlightsLocation = getUniform("u_highlights")
          }
          GLES20.glUniform1f(highlightsLocation, highlights)

          // buildColorMatrix resets the shared field first, so values from the previous frame
          // never accumulate.
          setColorMatrix(buildColorMatrix(settings, this@RoxAdjustOperation.colorMatrix))
          draw()
          unbind()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        // Runs even when drawing throws, so recording always ends; an exception is only printed,
        // and the framebuffer is still returned.
        stopRecord()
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
    // Starts from identity, so the result depends only on the current settings.
    colorMatrix.reset()

    val exposure = settings.exposure
    val contrast = settings.contrast
    val saturation = settings.saturation
    val brightness = settings.brightness

    // Exposure works in powers of two: exposure 1 gives 2.0 (double intensity), -1 gives 0.5, and
    // 0 gives 1.0, the identity; alpha keeps factor 1.
    val exposureValue = 2.0.pow(exposure.toDouble()).toFloat()
    val exposureArray = floatArrayOf(
      exposureValue, 0F, 0F, 0F, 0F,
      0F, exposureValue, 0F, 0F, 0F,
      0F, 0F, exposureValue, 0F, 0F,
      0F, 0F, 0F, 1F, 0F
    )

    // Each postConcat applies its matrix after those already present, so colors are scaled by
    // exposure first, then by saturation, contrast and brightness.
    colorMatrix.postConcat(ColorMatrix(exposureArray))
    colorMatrix.postConcat(TimeUtils2.saturationMatrix(saturation))
    colorMatrix.postConcat(TimeUtils2.contrastMatrix(contrast))
    colorMatrix.postConcat(TimeUtils2.brightnessMatrix(brightness))
    return colorMatrix
  }

  override fun flagAsDirty() {
    super.flagAsDirty()
  }

  /**
   * Fixed at 1 for this operation.
   */
  override fun getEstimatedMemoryConsumptionFactor(): Float {
    return memoryConsumptionFactor
  }

}
