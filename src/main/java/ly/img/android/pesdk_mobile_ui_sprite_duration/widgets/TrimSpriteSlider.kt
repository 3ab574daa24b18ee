/*
 * Connects the base slider's time hooks to the selected sprite layer, so dragging the thumbs reads
 * and writes that layer's start and end. Every written time is clamped between trimSettings.d0()
 * and trimSettings.Y(). When the selected layer is not a SpriteLayerSettings, the setters do
 * nothing and the getters fall back to those bounds.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.widgets

import android.content.Context
import android.util.AttributeSet

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.ui.widgets.TrimSlider

open class TrimSpriteSlider constructor(context: Context, set: AttributeSet?) : TrimSlider(context, set) {

  private val layerSettings by lazy { stateHandler.k(LayerListSettings::class.java) }
  private val trimSettings by lazy { stateHandler.k(TrimSettings::class.java) }
  private val videoState by lazy { stateHandler.k(VideoState::class.java) }

  /**
   * Read again on every access, so each hook acts on whichever layer is selected when it runs.
   */
  private val spriteTrimSettings get() = layerSettings.r as? SpriteLayerSettings

  init {
    setCheckLimits(false)
    themeReader.apply {
      arrayOf(2 to false, 10 to true, 4 to true, 5 to false).forEach { (idx, b) -> d(idx, b) }
    }
    // Set minimum/maximum visible time in nanosecond.
    minVisibleTimeInNano = trimSettings.d0()
    maxVisibleTimeInNano = trimSettings.Y()
    getStartTimeInNanoseconds = {
      spriteTrimSettings?.R0().let {
        // A missing sprite counts as 0, so the start never reads below trimSettings.d0().
        maxOf(it ?: 0L, trimSettings.d0())
      }
    }
    setStartTimeInNanoseconds = { value ->
      spriteTrimSettings?.let { settings ->
        // Keep the start at least one second before the end.
        val min = trimSettings.d0()
        val max = trimSettings.Y().let {
          // With the end at 5 s, the start is capped at 4 s. An end under 1 s floors the cap at 0.
          val endTime = maxOf(endTimeInNanoseconds - 1_000_000_000L, 0L)
          maxOf(min, minOf(it, endTime))
        }

        // With value 1000 and singleFrameDuration 40, this stores 961 before clamping.
        settings.Y0((value - singleFrameDuration + 1).coerceIn(min, max))
      }
    }
    getCurrentTimeInNanoseconds = { currentTimeGetter() }
    setCurrentTimeInNanoseconds = { value ->
      value.coerceIn(trimSettings.d0(), trimSettings.Y()).also {
        // The clamped value is returned, but the seek uses the unclamped value, mapped through
        // selectedVideo when present.
        videoState.O((selectedVideo?.f(value) ?: value) + singleFrameDuration - 1)
      }
    }
    getEndTimeInNanoseconds = {
      spriteTrimSettings?.let {
        val endTimeInNano = it.J0()
        // A negative stored end counts as unset.
        if (endTimeInNano < 0) trimSettings.Y() else minOf(endTimeInNano, trimSettings.Y())
      } ?: trimSettings.Y()
    }
    setStartAndDuration = { start, duration ->
      spriteTrimSettings?.let { settings ->
        val start = start.coerceIn(
          trimSettings.d0(),
          trimSettings.Y() - duration
        )

        settings.Y0(start)
        settings.V0(start + duration)
      }
    }
    setEndTimeInNanoseconds = { value ->
      spriteTrimSettings?.let { settings ->
        val min = maxOf(trimSettings.d0(), startTimeInNanoseconds)
        val max = trimSettings.Y()
        settings.V0(value.coerceIn(min, max))
      }
    }
    onSeekDone = { draggedThump ->
      val spriteSettings = spriteTrimSettings
      if (draggedThump == DraggedThump.END && spriteSettings != null) {
        videoState.O(spriteSettings.J0() - 1)
      }
    }
  }

  final override fun m(l: Long): String {
    // Labels are offset by trimSettings.d0(), so that point reads as zero.
    return super.m(l.minus(trimSettings.d0()))
  }
}
