/*
 * Edits an overlay: which overlay is used, its blend mode and its intensity. onAttached finds the
 * views and builds two FilterListAdapters. The overlay list uses kind 0 and the blend-mode list
 * uses kind 1, and both report to ItemClickListener, which writes OverlaySettings and then calls
 * markPreviewDirty. The slider writes intensity the same way. The mode bar and the slider bar each
 * keep one running animator, and it is cancelled before a new one starts. A DelayedEnumDispatcher
 * hides the mode bar after calls to dispatchDelayed(2000), which are made on touches of the modes
 * list and after picking an overlay other than none.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import com.selrevel.R
import app.audio.pcm.DelayedEnumDispatcher
import app.audio.pcm.LayerTypeAnimatorListener
import app.core.AppContext
import app.ui.panels.layout.FilterListAdapter
import editor.core.base.kit.ui.anim.VisibilityListener
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.panels.item.BlendModeItem
import ly.img.android.pesdk.ui.panels.item.OverlayItem
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.ThreadUtils

open class OverlayToolPanel @Keep constructor(stateHandler: StateHandler) :
        AbstractToolPanel(stateHandler),
        SeekSlider.OnSeekBarChangeListener {

    /**
     * These views are found in onAttached and stay null before that, or when the layout has no
     * view with that id. Every use goes through ?.let, so a missing view only skips its own step.
     */
    var seekBar: SeekSlider? = null
    var modeBar: View? = null
    var optionList: HorizontalListView? = null
    var modesList: HorizontalListView? = null

    var optionAdapter: FilterListAdapter? = null
    var blendModeAdapter: FilterListAdapter? = null

    /**
     * Holds the running bar animator so the next animate call can cancel it first. Without the
     * cancel, two animators would write the same alpha and translationY at once.
     */
    var modeBarAnimator: Animator? = null
    var seekBarAnimator: Animator? = null
    /**
     * These state objects are read from stateHandler once, when the panel is built.
     */
    private val assetConfig: AssetConfig = stateHandler[AssetConfig::class]
    private val overlaySettings: OverlaySettings = stateHandler[OverlaySettings::class]
    private val uiConfigOverlay: UiConfigOverlay = stateHandler[UiConfigOverlay::class]

    /**
     * Its only callback hides the mode bar with delay = true, which adds a 300 ms start delay on
     * top of the dispatcher's own wait.
     */
    private val stateListener: DelayedEnumDispatcher<Enum<*>> =
            DelayedEnumDispatcher<Enum<*>>(null).also { listener ->
                listener.callbacks.add(object : DelayedEnumDispatcher.EnumListener<Enum<*>> {
                    override fun onDispatch(value: Enum<*>?) {
                        // the dispatcher calls from its own thread; animators run on the main thread
                        ThreadUtils.runOnMainThread {
                            animateModeBar(
                                    barVisible = false,
                                    delay = true
                            )
                        }
                    }
                })
            }

    /**
     * Fades the panel from alpha 1 to 0 over 300 ms while sliding it down by the height of
     * optionList, or by its own height if optionList is null. For example, an option list 120 px
     * tall moves translationY from 0 to 120.
     */
    override fun createExitAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(panelView, "translationY",
                            0f,
                            (optionList ?: panelView).height.toFloat()
                    )
            )
            addListener(LayerTypeAnimatorListener(panelView))
            duration = 300
        }
    }

    /**
     * The reverse of the exit animator: the panel rises from the option list's height to 0 while
     * fading in, also over 300 ms.
     */
    override fun createShowAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(panelView, "translationY",
                            (optionList ?: panelView).height.toFloat(), 0f)
            )
            addListener(LayerTypeAnimatorListener(panelView))
            duration = 300
        }
    }

    /**
     * The views must be found first, because the adapter, list and slider steps read them. The
     * bars are animated last, after the slider has been given its starting offset.
     */
    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)

        modeBar = panelView.findViewById(R.id.modeBar)
        seekBar = panelView.findViewById(R.id.seekBar)
        optionList = panelView.findViewById(R.id.optionList)
        modesList = panelView.findViewById(R.id.modesList)


        optionAdapter = FilterListAdapter().apply {
            setDataSource(uiConfigOverlay.getOverlayList())
            // Kind 0 sends clicks to the overlay branch of ItemClickListener.
            setOnItemClickListener(ItemClickListener<DataSourceInterface>(0, this@OverlayToolPanel))
            setSelectedItem(uiConfigOverlay.getOverlayList().findById(
                    overlaySettings.overlayAsset.id
            ))
        }

        blendModeAdapter = FilterListAdapter().apply {
            setDataSource(uiConfigOverlay.getBlendModeList())
            // Kind 1 sends clicks to the blend-mode branch.
            setOnItemClickListener(ItemClickListener<DataSourceInterface>(1, this@OverlayToolPanel))
            // Picks the first item whose blendMode equals the current setting, and passes null
            // when none matches. Every entry must be a BlendModeItem, or the cast throws
            // ClassCastException.
            var selected: BlendModeItem? = null
            for (item in uiConfigOverlay.getBlendModeList()) {
                item as BlendModeItem
                if (item.blendMode == overlaySettings.blendMode) {
                    selected = item
                    break
                }
            }
            setSelectedItem(selected)
        }
        optionList?.let { option ->
            optionAdapter?.let { adapter ->
                option.setAdapter(adapter)
                // Scrolls so the preselected overlay is in view when the panel opens.
                option.scrollToPosition(adapter.getSelectedIndex())
            }
        }
        modesList?.let { list ->
            blendModeAdapter?.let { adapter ->
                list.setAdapter(adapter)
                list.scrollToPosition(adapter.getSelectedIndex())
                // Returns false so the list still gets the touch and scrolls. Each touch calls
                // dispatchDelayed(2000) again.
                list.setOnTouchListener { view, motionEvent ->
                    stateListener.dispatchDelayed(2000)
                    false
                }
            }
        }

        // The slider covers 0 to 1, the same range onProgressChanged writes through setIntensity.
        seekBar?.let { seekBar ->
            seekBar.min = 0f
            seekBar.max = 1f
            seekBar.setSteps(255)
            seekBar.setValue(overlaySettings.getIntensity())
            seekBar.setOnSeekBarChangeListener(this)
            // Moves the slider down by its own height so animateSeekBar(true) can slide it up into
            // place. If the view has not been laid out yet, its height is 0 and it does not move.
            seekBar.translationY = seekBar.height.toFloat()
        }

        // Both bars stay hidden while the current overlay equals OverlayAsset.NONE.
        animateSeekBar(!OverlayAsset.NONE.equals(overlaySettings.overlayAsset))
        animateModeBar(
                barVisible = !OverlayAsset.NONE.equals(overlaySettings.overlayAsset),
                delay = false
        )
    }

    /**
     * `kind` picks the branch in onItemClick: 0 for overlays, 1 for blend modes. Any other value
     * throws NullPointerException.
     */
    private class ItemClickListener<T : DataSourceInterface>(
            private val kind: Int,
            private val panel: OverlayToolPanel
    ) : FilterListAdapter.ColorClickListener<DataSourceInterface> {

        override fun onItemClick(dsi: DataSourceInterface) {

            when (kind) {
                0 -> {
                    // Clicks on anything other than an OverlayItem are ignored.
                    if (dsi !is OverlayItem) return

                    // If the config map has no asset for this id, a toast is shown and the method
                    // returns with the settings unchanged.
                    val asset: OverlayAsset = panel.assetConfig
                            .getConfigMap(OverlayAsset::class.java)
                            .findAsset(dsi.id)
                            ?: run {
                                Toast.makeText(AppContext.getContext(),
                                        "Missing asset data for ${dsi.id}",
                                        Toast.LENGTH_LONG
                                ).show()
                                return
                            }

                    // Choosing the none overlay leaves the blend mode as it was.
                    if ("imgly_overlay_none" != dsi.id) {
                        // Clicking the overlay that is already active steps to the next blend mode
                        // and wraps at the end. For example, with 4 modes and index 3 selected,
                        // newPos is 4, which is not less than itemCount, so index 0 is chosen.
                        if (asset.id == panel.overlaySettings.overlayAsset.id) {
                            // advance to the next blend mode, wrapping around at the end
                            panel.blendModeAdapter?.let { adapter ->
                                val newPos = adapter.getSelectedIndex() + 1
                                (adapter
                                        .getItem(if (newPos >= adapter.itemCount) 0 else newPos)
                                        as? BlendModeItem
                                        )?.let {
                                    panel.overlaySettings.blendMode = it.blendMode
                                }
                            }
                        } else panel.overlaySettings.blendMode = asset.blendMode
                    }

                    // The blend mode is set before the asset is stored. setIntensity then resets
                    // the slider's value to the asset's intensity, and markPreviewDirty() is
                    // called only after every field is written.
                    panel.overlaySettings.overlayAsset = asset
                    panel.overlaySettings.setIntensity(asset.intensity)
                    panel.overlaySettings.markPreviewDirty()

                    // Scrolls the overlay list so the clicked item is in view.
                    panel.optionList?.ensureVisible(dsi)
                    // Selects again the blend item that matches the mode just written, so the list
                    // shows either the next mode in the cycle or the asset's default. A null match
                    // clears the selection.
                    panel.modesList?.let { list ->
                        panel.blendModeAdapter?.let { adapter ->
                            var selected: BlendModeItem? = null
                            for (item in panel.uiConfigOverlay.getBlendModeList()) {
                                item as BlendModeItem
                                if (item.blendMode == panel.overlaySettings.blendMode) {
                                    selected = item
                                    break
                                }
                            }
                            adapter.setSelectedItem(selected)
                            list.scrollSmoothly(adapter.getSelectedIndex(), true)
                        }
                    }

                    // This keeps the slider in step with the value that setIntensity just reset.
                    panel.seekBar?.setValue(panel.overlaySettings.getIntensity())

                    // Choosing none hides both bars. Any other overlay shows both bars and then
                    // asks the dispatcher to hide the mode bar later.
                    if ("imgly_overlay_none" == dsi.id) {
                        panel.animateSeekBar(false)
                        panel.animateModeBar(false, false)
                    } else {
                        panel.animateSeekBar(true)
                        panel.animateModeBar(true, false)
                        panel.stateListener.dispatchDelayed(2000)
                    }
                }
                // A blend-mode click writes the mode, scrolls to it and marks the preview dirty.
                // It starts no bar animations and no dispatch.
                1 -> {
                    if (dsi is BlendModeItem) {
                        panel.overlaySettings.blendMode = dsi.blendMode

                        panel.modesList?.ensureVisible(dsi)

                        panel.overlaySettings.markPreviewDirty()
                    }
                }
                else -> throw NullPointerException()
            }

        }
    }

    /**
     * Only onProgressChanged forwards slider values to the settings.
     */
    override fun onStopTrackingTouch(bar: SeekSlider, value: Float) {}

    /**
     * Every change of the slider value writes the intensity and marks the preview dirty, so the
     * preview follows the drag.
     */
    override fun onProgressChanged(bar: SeekSlider, value: Float) {
        overlaySettings.setIntensity(value)
        overlaySettings.markPreviewDirty()
    }

    /**
     * Animates from the bar's current alpha and translationY, so an interrupted animation carries
     * on from where it stopped. Hidden means alpha 0 and shifted down by the bar's height; shown
     * means alpha 1 and no shift. With delay = true, the start waits 300 ms.
     */
    fun animateModeBar(barVisible: Boolean, delay: Boolean) {
        modeBar?.let { modeBar ->
            modeBarAnimator?.cancel()
            modeBarAnimator = AnimatorSet().also { anim ->
                anim.playTogether(
                        ObjectAnimator.ofFloat(
                                modeBar, "alpha",
                                modeBar.alpha, if (barVisible) 1f else 0f
                        ),
                        ObjectAnimator.ofFloat(
                                modeBar, "translationY",
                                modeBar.translationY,
                                if (!barVisible) {
                                    modeBar.height.toFloat()
                                } else 0f
                        )
                )
                anim.addListener(VisibilityListener(modeBar))
                if (delay) anim.startDelay = 300
                anim.start()
            }
        }
    }

    /**
     * Works like animateModeBar with no start delay. It also tells the stage how much of it the
     * slider covers, through updateStageOverlapping.
     */
    fun animateSeekBar(barVisible: Boolean) {
        seekBar?.let { seekBar ->
            seekBarAnimator?.cancel()
            seekBarAnimator = AnimatorSet().also { anim ->
                anim.playTogether(
                        ObjectAnimator.ofFloat(
                                seekBar, "alpha",
                                seekBar.alpha,
                                if (barVisible) 1f else 0f
                        ),
                        ObjectAnimator.ofFloat(
                                seekBar, "translationY",
                                seekBar.translationY,
                                if (!barVisible) {
                                    seekBar.height.toFloat()
                                } else 0f
                        )
                )
                // The current translation is taken away so the value is where the bar will rest
                // once shown. For example, a screen y of 1500 with translationY 80 gives 1420.
                // When the bar is hidden, the value is -1.
                val offsetTop = if (barVisible) {
                    val pos = IntArray(2)
                    seekBar.getLocationOnScreen(pos)
                    (pos[1] - seekBar.translationY).toInt()
                } else -1
                // This is called before the animation starts, using the final position and not the
                // one it passes through.
                updateStageOverlapping(offsetTop)
                anim.addListener(VisibilityListener(seekBar))
                anim.start()
            }
        }
    }

    /**
     * Only OverlaySettings is listed for this panel's history.
     */
    override fun getHistorySettings(): Array<Class<OverlaySettings>> {
        return arrayOf(OverlaySettings::class.java)
    }

    override fun getLayoutResource() = R.layout.imgly_panel_tool_overlay

    override fun onDetached() {

    }
}
