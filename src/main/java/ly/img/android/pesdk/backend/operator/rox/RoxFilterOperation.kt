package ly.img.android.pesdk.backend.operator.rox

import kotlin.math.min
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import app.video.gl.GlTexture
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.filter.FilterAssetHatch
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.opengl.programs.GlProgram3DLut
import ly.img.android.pesdk.backend.opengl.programs.GlProgramDuoTone
import ly.img.android.pesdk.backend.opengl.programs.GlProgramHatch
import app.model.rect.RectInfo
import app.model.rect.RequestImpl

class RoxFilterOperation : RoxGlOperation() {
  private var filterAsset: FilterAsset? = null
  override fun flagAsDirty() {
    super.flagAsDirty()
  }

  override val estimatedMemoryConsumptionFactor = 1f
  private val lutProgram by RoxOperation.PropertyDelegate { GlProgram3DLut() }
  private val hatchProgram by RoxOperation.PropertyDelegate { GlProgramHatch() }
  private val duoToneProgram by RoxOperation.PropertyDelegate { GlProgramDuoTone() }
  private val frameBufferTexture by RoxOperation.PropertyDelegate {
    GlFrameBufferTexture(0, 0, 3).apply {
      setFilter(9729)
    }
  }
  private val lutTexture by RoxOperation.PropertyDelegate {
    GlImageTexture().apply {
      setFilterAndWrap(9728, 9728, 33071, 33071)
    }
  }
  private val filterSettings by lazy { stateHandler.getState(FilterSettings::class.java) }

  override fun doOperation(requested: RectInfo): GlTexture? {
    val source = RequestImpl.obtain(requested).let { request ->
      requestSourceAsTexture(request).also {
        RequestImpl.recycle(request)
      }
    }

    val newAsset = filterSettings.getFilterAsset()
    // The LUT bitmap is uploaded only when the selected asset changes, not on every frame.
    if (filterAsset != newAsset) {
      filterAsset = newAsset
      if (newAsset is LutColorFilterAsset) {
        lutTexture.setBitmap(newAsset.getLutBitmap())
      } else if (newAsset !is FilterAssetHatch && newAsset !is DuotoneFilterAsset) {
        filterAsset = null
      }
    }

    // Shadows the field so the smart casts below apply to a stable value.
    return when (val filterAsset = filterAsset) {
      null -> source
      else -> {
        frameBufferTexture.changeSize(source)
        try {
          frameBufferTexture.startRecord(true, 0)
          when (filterAsset) {
            is LutColorFilterAsset -> {
              lutProgram.sourceTextureId = source.getTextureId()
              lutProgram.useProgram()
              lutProgram.bindLutTexture(lutTexture)
              lutProgram.setHTileCount(filterAsset.rows)
              lutProgram.setVTileCount(filterAsset.columns)
              lutProgram.setIntensity(filterSettings.getFilterIntensity())
              lutProgram.setTexRes(filterAsset.getTextureSize())
              lutProgram.bindImage(source)
              lutProgram.draw()
            }

            is DuotoneFilterAsset -> {
              duoToneProgram.sourceTextureId = source.getTextureId()
              duoToneProgram.useProgram()
              duoToneProgram.setShadowColor(filterAsset.shadowColor)
              duoToneProgram.setHighlightColor(filterAsset.highlightColor)
              duoToneProgram.setIntensity(filterSettings.getFilterIntensity())
              duoToneProgram.bindImage(source)
              duoToneProgram.draw()
            }

            is FilterAssetHatch -> {
              hatchProgram.sourceTextureId = source.getTextureId()
              hatchProgram.useProgram()
              val deltaFactor = 60
              // Hatch spacing scales with the shorter requested side, e.g. 1200x900 gives 900 / 60
              // = 15.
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
        frameBufferTexture
      }
    }
  }

  override fun glSetup(): Boolean {
    // Clearing the cached asset forces the LUT bitmap to be uploaded again on the next run.
    filterAsset = null
    return true
  }
}
