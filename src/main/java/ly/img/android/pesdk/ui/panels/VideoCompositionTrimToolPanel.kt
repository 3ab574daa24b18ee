/*
 * Drives the trim panel for one video in a composition. preAttach hands the slider the selected
 * part from VideoState, onAttached builds the quick-option list, and updateTimeViews maps the playback
 * position through that timeline into labels. The option list and adapter are lateinit, so
 * onMenuChanged must run only after onAttached has found the quick option list view. No settings
 * classes are returned for history. On detach, VideoState's selected part is cleared before the base
 * detach runs.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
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
import app.ui.panels.layout.FilterListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk.utils.DataSourceArrayList

import app.audio.pcm.LayerTypeAnimatorListener

import unnamed.TrimCallback

class VideoCompositionTrimToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

  private lateinit var quickOptions: DataSourceArrayList<OptionItem>
  private lateinit var quickListAdapter: FilterListAdapter

  private val videoCompositionSettings = stateHandler[VideoCompositionSettings::class]
  private val trimSettings = stateHandler[TrimSettings::class]
  private val videoState = stateHandler[VideoState::class]
  private val uiStateMenu = stateHandler[UiStateMenu::class]
  private val uiConfigComposition: UiConfigComposition = stateHandler[UiConfigComposition::class]
  private var currentTimeView: TextView? = null
  private var durationView: TextView? = null

  override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_video_composition_trim

  override fun getHistorySettings(): Array<Class<out Settings<*>?>?> {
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
    val animatorSet = AnimatorSet()

    animatorSet.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(panelView, "translationY", 0f, panelView.height.toFloat())
    )

    animatorSet.addListener(LayerTypeAnimatorListener(panelView))

    animatorSet.duration = 600L
    return animatorSet
  }

  override fun createShowAnimator(panelView: View): Animator {
    val animatorSet = AnimatorSet()

    animatorSet.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0f)
    )

    animatorSet.addListener(LayerTypeAnimatorListener(panelView))
    animatorSet.duration = 300L
    return animatorSet
  }

  override fun preAttach(context: Context, panelView: View) {
    super.preAttach(context, panelView)
    panelView.findViewById<TrimSlider>(R.id.trimSlider)?.let {
      it.advancedInformationMode = true
      // A null selected part is passed to the slider as it is. updateTimeViews, by contrast, does
      // nothing in that case.
      it.selectedVideo = videoState.selectedPart
    }

    durationView = panelView.findViewById(R.id.duration)
    currentTimeView = panelView.findViewById(R.id.currentTime)
  }

  override fun onAttached(context: Context, panelView: View) {
    super.onAttached(context, panelView)

    panelView.findViewById<HorizontalListView>(R.id.quickOptionList)?.let {

      val quickOptionAdapter = FilterListAdapter()
      quickListAdapter = quickOptionAdapter
      // Reads the trim view list, whereas the composition panel uses the main quick option list.
      // The adapter's callback is TrimCallback with code 10.
      quickOptions = uiConfigComposition.quickOptionListTrimView
      quickOptionAdapter.setDataSource(quickOptions)

      quickOptionAdapter.setOnItemClickListener(TrimCallback(this, 10))

      it.adapter = quickOptionAdapter

    }
  }

  override fun onDetach() {
    // Runs before the base class detach, so the reset happens while the panel is still attached.
    videoState.selectedPart = null
    super.onDetach()
  }

  fun onMenuChanged(historyState: HistoryState) {
    for (optionItem in quickOptions) {
      if (optionItem is ToggleOption) {
        // Only a toggle of type 2 can be on, and only while the video plays. Every other toggle is
        // forced off, and historyState is not consulted.
        optionItem.enabled2 = optionItem.optionType == 2 && videoState.playing
        quickListAdapter.updateItem(optionItem)
      }

    }
  }

  fun updateTimeViews() {
    val videoState = videoState
    // Without a timeline neither label is touched, so both keep their previous text.
    val videoTimeline = videoState.selectedPart ?: return

    val startTime: Long = videoState.presentationTime

    // The player position plus the trim start is mapped into the part's source time. The result
    // is then made relative to the part's source start and clamped at zero. positionInMS holds
    // nanoseconds, as the division by 1e9 below shows.
    val absoluteStartTime =
        videoTimeline.toSourceTime(startTime + trimSettings.startTimeInNanoseconds)
    val positionInMS = Math.max(absoluteStartTime - videoTimeline.sourceStart, 0L)

    val endTime: Long = videoTimeline.sourceEnd
    // For example, end 90e9 ns and source start 10e9 ns give 80e9 ns, shown as 1 minute 20 seconds.
    // A source start past the end gives 0.
    val timeInNs = Math.max(endTime - videoTimeline.sourceStart, 0L)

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
