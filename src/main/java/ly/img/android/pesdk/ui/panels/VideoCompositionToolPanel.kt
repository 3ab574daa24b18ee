/*
 * Drives the video composition tool panel. It reads composition, trim, video and load state from
 * the state handler, builds a quick-option list on attach, and turns player and trim times into
 * minute and second labels. The views are looked up in preAttach and the adapter is built in
 * onAttached. Until those steps have run, the nullable fields mean onMenuChanged returns at once
 * and updateTimeViews sets no text. Detaching is vetoed through canDetach, and a vetoed detach
 * calls onCloseClicked on the menu state.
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
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import app.ui.panels.layout.FilterListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk.utils.DataSourceArrayList

import app.audio.pcm.LayerTypeAnimatorListener

import unnamed.PanelCallback

class VideoCompositionToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

  /**
   * Set only in onAttached, when the layout has a quick option list. It stays null otherwise,
   * which makes onMenuChanged return at once.
   */
  private var quickOptions: DataSourceArrayList<OptionItem>? = null
  private var quickListAdapter: FilterListAdapter? = null
  private var panelAnimator: AnimatorSet? = null

  private val videoCompositionSettings = stateHandler[VideoCompositionSettings::class]
  private val trimSettings = stateHandler[TrimSettings::class]
  private val videoState = stateHandler[VideoState::class]
  private val loadState = stateHandler[LoadState::class]
  private val uiConfigComposition: UiConfigComposition = stateHandler[UiConfigComposition::class]
  private var currentTimeView: TextView? = null
  private var durationView: TextView? = null

  override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_video_composition

  /**
   * Returns both the trim and the composition settings classes, unlike the trim panel, which
   * returns none.
   */
  override fun getHistorySettings(): Array<Class<out Settings<*>?>?> {
    return arrayOf(TrimSettings::class.java, VideoCompositionSettings::class.java)
  }

  override fun feature(): Feature {
    return Feature.COMPOSITION
  }

  override fun onDetached() {}

  override fun getHistoryLevel(): Int {
    return 1
  }

  override fun isCancelable(): Boolean {
    return false
  }

  override fun canDetach(): Boolean {
    // Leaving is blocked while the composition holds no video and the loaded source is empty.
    videoCompositionSettings.partListLock.readLock().lock()
    // The lock is taken before the try and released in the finally, so it is released whether
    // the method returns false or true.
    try {
      videoCompositionSettings.videosValue
      if (videoCompositionSettings.videosValue.isEmpty()) {
        if (loadState.videoSource?.sourceType == VideoSource.SOURCE_TYPE.EMPTY) {
          return false
        }
      }
      return true
    } finally {
      videoCompositionSettings.partListLock.readLock().unlock()
    }
  }

  override fun onDetachPrevented(forwardData: Boolean?) {
    super.onDetachPrevented(forwardData)
    stateHandler[UiStateMenu::class].onCloseClicked()
  }

  /**
   * Fades the panel out while sliding it down by its own height. It takes 600 ms, twice the normal
   * show duration.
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
    // The panel appears with no animation when the editor starts in "imgly_tool_composition" (the
    // main menu's initial tool), and over 300 ms otherwise.
    animatorSet.duration =
        stateHandler[UiConfigMainMenu::class].initialToolValue.let { if (it == "imgly_tool_composition") 0L else 300L }
    return animatorSet
  }

  override fun preAttach(context: Context, panelView: View) {
    super.preAttach(context, panelView)
    durationView = panelView.findViewById(R.id.duration)
    currentTimeView = panelView.findViewById(R.id.currentTime)

    panelView.findViewById<TrimSlider>(R.id.trimSlider)?.let {
      it.advancedInformationMode = true
    }
  }

  override fun onAttached(context: Context, panelView: View) {
    super.onAttached(context, panelView)

    panelView.findViewById<HorizontalListView>(R.id.quickOptionList)?.let {
      // The list is the composition config's quick option list. The adapter's callback is
      // PanelCallback with code 8.
      val data = uiConfigComposition.quickOptionList

      quickOptions = data

      val quickOptionAdapter = FilterListAdapter()
      quickOptionAdapter.setDataSource(data)
      quickOptionAdapter.setOnItemClickListener(PanelCallback(this, 8))
      it.adapter = quickOptionAdapter
      quickListAdapter = quickOptionAdapter
    }
  }

  /**
   * Recomputes each toggle's state from its option type: 0 takes videoState.playing, 1 takes
   * historyState.canUndo(1), 2 takes historyState.canRedo(1), and any other value gives false.
   * Each toggle is then passed to the adapter's updateItem. Items that are not toggles are left as they are.
   */
  fun onMenuChanged(historyState: HistoryState) {
    if (quickOptions == null) return

    for (optionItem in quickOptions!!) {
      if (optionItem is ToggleOption) {
        optionItem.enabled2 =
            optionItem.optionType.let {
              when (it) {
                0 -> videoState.playing
                1 -> historyState.canUndo(1)
                2 -> historyState.canRedo(1)
                else -> false
              }
            }
        quickListAdapter?.updateItem(optionItem)
      }

    }
  }

  fun updateTimeViews() {
    val playerState: VideoState = videoState
    // A negative time is clamped to zero, so the current time label never shows a negative value.
    val timeInNs = Math.max(playerState.presentationTime, 0L)

    val trimSettings = trimSettings
    // A negative trim end falls back to the player's duration. For example, end = -1, duration
    // = 30e9 ns and start = 5e9 ns give 25e9 ns, shown as 0 minutes 25 seconds. The clamp keeps a
    // start past the end at zero.
    val endTime = if (trimSettings.endTimeInNanoseconds < 0) playerState.duration else trimSettings.endTimeInNanoseconds
    val timeInDuration = Math.max(endTime - trimSettings.startTimeInNanoseconds, 0L)

    durationView?.let {
      // Converting to Long drops fractions of a second. For example, 125.7e9 ns gives 125 s, then
      // floor(125 / 60) = 2 minutes and 125 - 120 = 5 seconds.
      val seconds = (timeInDuration / 1.0E9).toLong()
      val minutes = floor((seconds / 60.0f).toDouble()).toFloat().toLong()
      it.text = it.resources.getString(R.string.vesdk_trim_duration, minutes, seconds - minutes * 60)
    }
    currentTimeView?.let {
      val seconds = (timeInNs / 1.0E9).toLong()
      val minutes = floor((seconds / 60.0f).toDouble()).toFloat().toLong()
      it.text = it.resources.getString(R.string.vesdk_trim_current_time, minutes, seconds - minutes * 60)
    }
  }

}
