package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import com.selrevel.R
import app.ui.panels.layout.b
import g.a.a.a.a.v.c
import app.audio.pcm.o
import app.audio.pcm.t
import g.a.a.d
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

open class OverlayToolPanel @Keep constructor(stateHandler: StateHandler) :
        AbstractToolPanel(stateHandler),
        SeekSlider.a {

    var seekBar: SeekSlider? = null
    var modeBar: View? = null
    var optionList: HorizontalListView? = null
    var modesList: HorizontalListView? = null

    var optionAdapter: b? = null
    var blendModeAdapter: b? = null

    var modeBarAnimator: Animator? = null
    var seekBarAnimator: Animator? = null
    private val assetConfig: AssetConfig = stateHandler[AssetConfig::class]
    private val overlaySettings: OverlaySettings = stateHandler[OverlaySettings::class]
    private val uiConfigOverlay: UiConfigOverlay = stateHandler[UiConfigOverlay::class]

    /**
     * Whenever this listener reports a value, the mode bar is hidden after a 300 ms start delay.
     */
    private val stateListener: t<Enum<*>> =
            t<Enum<*>>(null).also { listener ->
                listener.c.d(object : t.b<Enum<*>> {
                    override fun a(value: Enum<*>) {
                        animateModeBar(
                                barVisible = false,
                                delay = true
                        )
                    }
                })
            }

    override fun createExitAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(panelView, "translationY",
                            0f,
                            (optionList ?: panelView).height.toFloat()
                    )
            )
            addListener(o(panelView))
            duration = 300
        }
    }

    override fun createShowAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(panelView, "translationY",
                            (optionList ?: panelView).height.toFloat(), 0f)
            )
            addListener(o(panelView))
            duration = 300
        }
    }

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)

        modeBar = panelView.findViewById(R.id.modeBar)
        seekBar = panelView.findViewById(R.id.seekBar)
        optionList = panelView.findViewById(R.id.optionList)
        modesList = panelView.findViewById(R.id.modesList)


        // Kind 0 marks overlay items and kind 1 marks blend modes; ItemClickListener throws for
        // any other kind.
        optionAdapter = b().apply {
            m(uiConfigOverlay.n, true)
            c = ItemClickListener<DataSourceInterface>(0, this@OverlayToolPanel)
            n(uiConfigOverlay.n.t0(
                    overlaySettings.v0().e()
            ))
        }

        blendModeAdapter = b().apply {
            m(uiConfigOverlay.o, true)
            c = ItemClickListener<DataSourceInterface>(1, this@OverlayToolPanel)
            // If no blend mode equals the current setting, the selection stays null.
            var selected: BlendModeItem? = null
            for (item in uiConfigOverlay.o) {
                // This cast throws if the list holds anything other than BlendModeItem.
                item as BlendModeItem
                if (item.e == overlaySettings.t0()) {
                    selected = item
                    break
                }
            }
            n(selected)
        }
        optionList?.let { option ->
            optionAdapter?.let { adapter ->
                option.setAdapter(adapter)
                option.scrollToPosition(adapter.i())
            }
        }
        modesList?.let { list ->
            blendModeAdapter?.let { adapter ->
                list.setAdapter(adapter)
                list.scrollToPosition(adapter.i())
                // Returning false lets the list keep handling its own scrolling.
                list.setOnTouchListener { view, motionEvent ->
                    stateListener.a(2000)
                    false
                }
            }
        }

        // The slider covers 0 to 1, the same range h writes through x0.
        seekBar?.let { seekBar ->
            seekBar.p = 0f
            seekBar.q = 1f
            seekBar.setSteps(255)
            seekBar.setValue(overlaySettings.u0())
            seekBar.setOnSeekBarChangeListener(this)
            // The slider starts shifted down by its own height, so animateSeekBar slides it in
            // from there.
            seekBar.translationY = seekBar.height.toFloat()
        }

        // Both bars stay hidden while the current overlay equals OverlayAsset.g.
        animateSeekBar(!OverlayAsset.g.equals(overlaySettings.v0()))
        animateModeBar(
                barVisible = !OverlayAsset.g.equals(overlaySettings.v0()),
                delay = false
        )
    }

    private class ItemClickListener<T : DataSourceInterface>(
            private val kind: Int,
            private val panel: OverlayToolPanel
    ) : b.l<DataSourceInterface> {

        override fun onItemClick(dsi: DataSourceInterface) {

            when (kind) {
                0 -> {
                    if (dsi !is OverlayItem) return

                    // An unknown id shows a toast and drops the click without touching any
                    // setting.
                    val asset: OverlayAsset = panel.assetConfig
                            .g0(OverlayAsset::class.java)
                            .r(dsi.d)
                            ?: run {
                                Toast.makeText(d.c(),
                                        "Missing asset data for ${dsi.d}",
                                        Toast.LENGTH_LONG
                                ).show()
                                return
                            }

                    if ("imgly_overlay_none" != dsi.d) {
                        // For example, with 3 blend modes and index 2 selected, newPos is 3, which
                        // wraps to index 0.
                        if (asset.e() == panel.overlaySettings.v0().e()) {
                            // advance to the next blend mode, wrapping around at the end
                            panel.blendModeAdapter?.let { adapter ->
                                val newPos = adapter.i() + 1
                                (adapter
                                        .h(if (newPos >= adapter.itemCount) 0 else newPos)
                                        as? BlendModeItem
                                        )?.let {
                                    panel.overlaySettings.w0(it.e)
                                }
                            }
                        } else panel.overlaySettings.w0(asset.f)
                    }

                    // The blend mode is set before the asset is stored. x0 then resets the
                    // slider's value to asset.e, and X() is called only after every field is
                    // written.
                    panel.overlaySettings.w.h(panel.overlaySettings, OverlaySettings.z[0], asset)
                    panel.overlaySettings.x0(asset.e)
                    panel.overlaySettings.X()

                    panel.optionList?.g(dsi)
                    panel.modesList?.let { list ->
                        panel.blendModeAdapter?.let { adapter ->
                            var selected: BlendModeItem? = null
                            // The selection is found again because the blend mode may have changed
                            // above.
                            for (item in panel.uiConfigOverlay.o) {
                                item as BlendModeItem
                                if (item.e == panel.overlaySettings.t0()) {
                                    selected = item
                                    break
                                }
                            }
                            adapter.n(selected)
                            list.h(adapter.i(), true)
                        }
                    }

                    // This keeps the slider in step with the value that x0 just reset.
                    panel.seekBar?.setValue(panel.overlaySettings.u0())

                    // The none overlay hides both bars. Any other overlay shows them and lets the
                    // listener hide the mode bar later.
                    if ("imgly_overlay_none" == dsi.d) {
                        panel.animateSeekBar(false)
                        panel.animateModeBar(false, false)
                    } else {
                        panel.animateSeekBar(true)
                        panel.animateModeBar(true, false)
                        panel.stateListener.a(2000)
                    }
                }
                1 -> {
                    if (dsi is BlendModeItem) {
                        panel.overlaySettings.w0(dsi.e)

                        panel.modesList?.g(dsi)

                        panel.overlaySettings.X()
                    }
                }
                else -> throw NullPointerException()
            }

        }
    }

    /**
     * Only h forwards slider values to the settings.
     */
    override fun e(bar: SeekSlider, value: Float) {}

    override fun h(bar: SeekSlider, value: Float) {
        overlaySettings.x0(value)
        overlaySettings.X()
    }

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
                                    // A hidden bar is pushed down by its own height.
                                    modeBar.height.toFloat()
                                } else 0f
                        )
                )
                anim.addListener(c(modeBar))
                if (delay) anim.startDelay = 300
                anim.start()
            }
        }
    }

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
                // This is the slider's screen top at rest. For example, a screen y of 1800 with
                // translationY 120 gives 1680. A hidden slider reports -1.
                val offsetTop = if (barVisible) {
                    val pos = IntArray(2)
                    seekBar.getLocationOnScreen(pos)
                    (pos[1] - seekBar.translationY).toInt()
                } else -1
                updateStageOverlapping(offsetTop)
                anim.addListener(c(seekBar))
                anim.start()
            }
        }
    }

    /**
     * Undo history tracks OverlaySettings only.
     */
    override fun getHistorySettings(): Array<Class<OverlaySettings>> {
        return arrayOf(OverlaySettings::class.java)
    }

    override fun getLayoutResource() = R.layout.imgly_panel_tool_overlay

    override fun onDetached() {

    }
}
