/*
 * Applies the chosen filter (a lookup table, duotone or hatch effect) to the frame from the
 * previous operation, drawing into its own frame buffer. The filterAsset field caches the last
 * asset seen, so the LUT bitmap is handed to the texture only when the selection changes. glSetup
 * clears that cache, so the bitmap is set again after setup. Any other asset type, or none, leaves
 * the cache null, and the source texture passes through.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import kotlin.math.min
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import app.video.gl.GlTexture
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.filter.FilterAssetHatch
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import ly.img.android.pesdk.backend.model.state.FilterSettings
import app.shader.program.DuoToneProgram
import app.shader.program.HatchProgram
import app.shader.program.Lut3dProgramImpl
import app.model.rect.RectInfo
import app.model.rect.Request
import app.video.composition.RoxOperation.LazyProperty

class RoxFilterOperation : RoxGlOperation() {
  /**
   * Last handled asset; null means nothing is drawn and the source is returned as is.
   */
  private var filterAsset: FilterAsset? = null
  override fun flagAsDirty() {
    super.flagAsDirty()
  }

  override fun getEstimatedMemoryConsumptionFactor() = 1f
  private val lutProgram by LazyProperty { Lut3dProgramImpl() }
  private val hatchProgram by LazyProperty { HatchProgram() }
  private val duoToneProgram by LazyProperty { DuoToneProgram() }
  private val frameBufferTexture by LazyProperty {
    GlFrameBufferTexture().apply {
      setFilter(GLES20.GL_LINEAR)
    }
  }
  private val lutTexture by LazyProperty {
    GlImageTexture().apply {
      setFilterAndWrap(GLES20.GL_NEAREST, GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
    }
  }
  private val filterSettings by lazy { stateHandler.getStateModel(FilterSettings::class.java) }

  override fun doOperation(requested: RectInfo): GlTexture? {
    val source = Request.obtainFrom(requested).let { request ->
      requestSourceAsTexture(request).also {
        request.recycle2()
      }
    }

    val newAsset = filterSettings.filterAsset
    // Only a changed asset sets the LUT bitmap again; unsupported types reset the cache to null,
    // so they are checked again on every call.
    if (filterAsset != newAsset) {
      filterAsset = newAsset
      if (newAsset is LutColorFilterAsset) {
        lutTexture.setBitmap(newAsset.lutImageSource.bitmap)
      } else if (newAsset !is FilterAssetHatch && newAsset !is DuotoneFilterAsset) {
        filterAsset = null
      }
    }

    // Copying into a local val lets the when branches smart-cast the mutable property.
    return when (val filterAsset = filterAsset) {
      null -> source
      else -> {
        frameBufferTexture.changeSize(source)
        try {
          frameBufferTexture.startRecord(true, 0)
          when (filterAsset) {
            is LutColorFilterAsset -> {
              lutProgram.use()
              lutProgram.bindLutTexture(lutTexture)
              lutProgram.setHTileCount(filterAsset.columns.toFloat())
              lutProgram.setVTileCount(filterAsset.rows.toFloat())
              lutProgram.setIntensity(filterSettings.filterIntensity)
              lutProgram.setTexRes(filterAsset.textureSize.toFloat())
              lutProgram.bindImage(source)
              lutProgram.draw()
            }

            is DuotoneFilterAsset -> {
              duoToneProgram.use()
              duoToneProgram.setShadowColor(filterAsset.shadowColor)
              duoToneProgram.setHighlightColor(filterAsset.highlightColor)
              duoToneProgram.setIntensity(filterSettings.filterIntensity)
              duoToneProgram.bindImage(source)
              duoToneProgram.draw()
            }

            is FilterAssetHatch -> {
              hatchProgram.use()
              val deltaFactor = 60
              // Hatch spacing scales with the requested size as the shorter side over 60; for
              // example, 1200 by 900 gives 15.
              val delta = min(requested.width, requested.height) / deltaFactor.toFloat()
              hatchProgram.setDelta(delta)
              hatchProgram.setWidth(requested.width.toFloat())
              hatchProgram.setHeight(requested.height.toFloat())
              hatchProgram.bindImage(source)
              hatchProgram.draw()
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        } finally {
          frameBufferTexture.stopRecord()
        }
        // Returned even if a program threw, since the exception is only printed.
        frameBufferTexture
      }
    }
  }

  override fun glSetup(): Boolean {
    // Clearing the cache makes the next doOperation treat the current asset as new and set the LUT
    // bitmap again.
    filterAsset = null
    return true
  }
}
