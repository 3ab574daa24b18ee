/*
 * Drives the trim panel for one video in a composition. preAttach hands the slider the timeline j
 * from VideoState, onAttached builds the quick-option list, and updateTimeViews maps the playback
 * position through that timeline into labels. The option list and adapter are lateinit, so
 * onMenuChanged must run only after onAttached has found the quick option list view. No settings
 * classes are returned for history. On detach, P(null) is applied to VideoState before the base
 * detach runs.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import com.selrevel.R

import kotlin.math.floor

import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.c
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk.utils.DataSourceArrayList

import unnamed.AnimatorEndListener
import unnamed.AnimatorFactory
import unnamed.TrimCallback

class VideoCompositionTrimToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

  private lateinit var quickOptions: DataSourceArrayList<OptionItem>
  private lateinit var quickListAdapter: c

  private val videoCompositionSettings = stateHandler[VideoCompositionSettings::class]
  private val trimSettings = stateHandler[TrimSettings::class]
  private val videoState = stateHandler[VideoState::class]
  private val uiStateMenu = stateHandler[UiStateMenu::class]
  private val uiConfigComposition: UiConfigComposition = stateHandler[UiConfigComposition::class]
  private var currentTimeView: TextView? = null
  private var durationView: TextView? = null

  override val layoutResource: Int
    get() = R.layout.imgly_panel_tool_video_composition_trim

  override fun getHistorySettings(): Array<Class<out Settings<*>>> {
    return emptyArray()
  }

  override fun feature(): Feature {
    return Feature.TRIM
  }

  override fun onDetached() {}

  override fun isCancelable(): Boolean {
    return false
  }

  /**
   * Fades the panel out and drops it by its own height over 600 ms. The show animation here is
   * always 300 ms, with no zero-duration case.
   */
  override fun createExitAnimator(panelView: View): Animator {
    val animatorSet = AnimatorFactory.createAnimatorSet(panelView, "panelView")

    animatorSet.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
    )

    animatorSet.addListener(AnimatorEndListener(panelView))

    animatorSet.duration = 600L
    return animatorSet
  }

  override fun createShowAnimator(panelView: View): Animator {
    val animatorSet = AnimatorFactory.createAnimatorSet(panelView, "panelView")

    animatorSet.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
    )

    animatorSet.addListener(AnimatorEndListener(panelView))
    animatorSet.duration = 300L
    return animatorSet
  }

  override fun preAttach(context: Context, panelView: View) {
    super.preAttach(context, panelView)
    panelView.findViewById<TrimSlider>(R.id.trimSlider)?.let {
      it.themeReader.d(1, true)
      // A null j is passed to the slider as it is. updateTimeViews, by contrast, does nothing in
      // that case.
      it.setSelectedVideo(videoState.j)
    }

    durationView = panelView.findViewById(R.id.duration)
    currentTimeView = panelView.findViewById(R.id.currentTime)
  }

  override fun onAttached(context: Context, panelView: View) {
    super.onAttached(context, panelView)

    panelView.findViewById<HorizontalListView>(R.id.quickOptionList)?.let {

      val quickOptionAdapter = c()
      quickListAdapter = quickOptionAdapter
      // Reads through u.g with v[3], whereas the composition panel uses t with v[2]. The adapter's
      // callback is TrimCallback with code 10.
      quickOptions = uiConfigComposition.u.g(uiConfigComposition, UiConfigComposition.v[3]) as DataSourceArrayList<OptionItem>
      quickOptionAdapter.l(quickOptions)

      quickOptionAdapter.c_3 = TrimCallback(this, 10)

      it.adapter = quickOptionAdapter

    }
  }

  override fun onDetach() {
    // Runs before the base class detach, so the reset happens while the panel is still attached.
    videoState.P(null)
    super.onDetach()
  }

  fun onMenuChanged(historyState: HistoryState) {
    for (optionItem in quickOptions) {
      if (optionItem is ToggleOption) {
        // Only a toggle whose a is 2 can be on, and only when videoState.m is true. Every other
        // toggle is forced off, and historyState is not consulted.
        optionItem.b = optionItem.a == 2 && videoState.m
        quickListAdapter.j(optionItem)
      }

    }
  }

  fun updateTimeViews() {
    val videoState = videoState
    // Without a timeline neither label is touched, so both keep their previous text.
    val videoTimeline = videoState.j ?: return

    val startTime: Long = videoState.k

    // The player position k plus the trim start d0 is mapped by the timeline's timeAt. The result
    // is then made relative to the timeline start and clamped at zero. positionInMS holds
    // nanoseconds, as the division by 1e9 below shows.
    val absoluteStartTime =
        videoTimeline.timeAt(startTime + (videoState.g.value as TrimSettings).d0(), false)
    val positionInMS = Math.max(absoluteStartTime - videoTimeline.startTime(), 0L)

    val endTime: Long = videoTimeline.endTime()
    // For example, endTime 90e9 ns and d0 10e9 ns give 80e9 ns, shown as 1 minute 20 seconds. A d0
    // past the end gives 0.
    val timeInNs = Math.max(endTime - trimSettings.d0(), 0L)

    currentTimeView?.let {
      // Converting to Long drops the fraction, so 59.9e9 ns shows as 0 minutes 59 seconds.
      val seconds = (positionInMS / 1.0E9).toLong()
      val minutes = floor((seconds / 60.0f).toDouble()).toFloat().toLong()
      it.text = it.resources.getString(R.string.vesdk_trim_current_time, minutes, seconds - minutes * 60)
    }
    durationView?.let {
      val seconds = (timeInNs / 1.0E9).toLong()
      val minutes = floor((seconds / 60.0f).toDouble()).toFloat().toLong()
      it.text = it.resources.getString(R.string.vesdk_trim_duration, minutes, seconds - minutes * 60)
    }
  }

}
