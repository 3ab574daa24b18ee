/*
 * Draws a crop mask over the frame from the previous operation, or passes that frame on unchanged
 * when masking does not apply. doOperation first pulls the source texture through a pooled
 * request. It then sizes its own frame buffer to the source and configures the crop mask program
 * from the transform settings and editor show state: region, colour, centre and radius. The frame
 * buffer is returned as the result.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import kotlin.math.min
import ly.img.android.opengl.programs.GlProgramCropMask
import ly.img.android.opengl.textures.GlFrameBufferTexture
import app.video.gl.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import app.model.rect.RectInfo
import app.model.rect.Request
import app.video.composition.RoxOperation.LazyProperty

class RoxCropMaskOperation : RoxGlOperation() {
  override fun getEstimatedMemoryConsumptionFactor() = 1f
  override fun flagAsDirty() {
    super.flagAsDirty()
  }

  private val cropMaskProgram by LazyProperty { GlProgramCropMask() }
  private val transformSettings by lazy { stateHandler.getStateModel(TransformSettings::class.java) }
  private val showState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }
  private val frameBufferTexture by LazyProperty {
    GlFrameBufferTexture().apply {
      setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
    }
  }

  override fun doOperation(requested: RectInfo): GlTexture? {
    val source = Request.obtainFrom(requested).let { request ->
      requestSourceAsTexture(request).also {
        // The pooled request is only needed for the source call, so it goes back to the pool right
        // away.
        request.recycle2()
      }
    }

    val currentCrop = transformSettings.resolveCropAspect()
    // Masking requires the mask flag, either preview mode or export-with-mask, and the transform
    // tool not being selected; otherwise the source texture is returned untouched.
    return if (transformSettings.isCropMaskEnabled && (transformSettings.shouldExportWithCropMask || requested.isPreviewMode) && !transformSettings.isSelected) {
      val cropRect = transformSettings.getCropRectTransformed(requested.transformation)
      val permanentCropRect = MultiRect.obtainFromRect(showState.imageRect)
      val s = cropRect.centerX()
      val t = cropRect.centerY()
      // Radius is half the shorter side minus half a pixel; for example, a 400 by 300 crop rect
      // gives 149.5.
      val radius = min(cropRect.width(), cropRect.height()) / 2 - .5f

      // Matching the buffer to the source keeps the width and height passed to the program equal
      // to the texture being drawn.
      frameBufferTexture.changeSize(source)
      try {
        frameBufferTexture.startRecord(true, 0)
        cropMaskProgram.sourceTextureId = source.textureHandle

        // The mask is drawn inside a second, nested recording of the same frame buffer.
        try {
          frameBufferTexture.startRecord(true, 0)
          cropMaskProgram.use()
          cropMaskProgram.applyRegion(
            requested.rect, permanentCropRect,
            frameBufferTexture.width,
            frameBufferTexture.height
          )
          cropMaskProgram.setBackgroundColor(transformSettings.cropMaskColor)
          cropMaskProgram.setTexSize(frameBufferTexture.width.toFloat(), frameBufferTexture.height.toFloat())
          cropMaskProgram.setSize(cropMaskProgram.px(radius))
          cropMaskProgram.setGradientSize(cropMaskProgram.px(1f))
          cropMaskProgram.setStartPosition(s, t)

          cropMaskProgram.bindImage(source)
          cropMaskProgram.draw()
        } catch (e: Exception) {
          e.printStackTrace()
        } finally {
          frameBufferTexture.stopRecord()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        frameBufferTexture.stopRecord()
      }
      // Both catch blocks print and swallow exceptions, so the pooled rect is still recycled when
      // drawing fails, and the frame buffer is returned whatever it holds.
      permanentCropRect.recycle2()
      frameBufferTexture
    } else {
      source
    }
  }
}
