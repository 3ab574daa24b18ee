/*
 * Shows the editing options for the selected image sticker layer and applies the chosen option to
 * that layer. refresh reads the selected layer from LayerListSettings, keeps only the option ids
 * the sticker's option mode allows, and copies its colors into the color items. Clicks from both
 * the option list and the quick list go to onItemClick, which switches tools, edits the layer and
 * writes history, or picks a slider mode. Assigning seekBarMode runs animateSeekBarMode, and
 * slider movement writes into the sticker through onProgressChanged. onAttached must run first,
 * because the other methods use the lateinit views, adapters and lists it assigns.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

import androidx.annotation.Keep

import com.selrevel.R

import app.audio.pcm.LayerTypeAnimatorListener
import app.ui.panels.layout.FilterListAdapter
import app.editor.ui.panels.layout.filter.CameraStreamBinding

import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.model.constants.StickerOptionsSeekBarMode
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * On select sticker option tool panel
 *
 * @see UiConfigSticker
 */
@Suppress("DEPRECATED_IDENTITY_EQUALS")
open class StickerOptionToolPanel @Keep constructor(stateHandler: StateHandler) :
        AbstractToolPanel(stateHandler),
        FilterListAdapter.ColorClickListener<DataSourceInterface>,
        SeekSlider.OnSeekBarChangeListener {

    /**
     * The selected layer when it is an ImageStickerLayerSettings. refresh sets it and onDetached
     * clears it. While it is null, every edit action does nothing.
     */
    private var stickerSettings: ImageStickerLayerSettings? = null
    private val layerSettings: LayerListSettings = stateHandler.getStateModel(LayerListSettings::class.java)
    private val uiConfig: UiConfigSticker = stateHandler.getStateModel(UiConfigSticker::class.java)

    private lateinit var optionsListView: HorizontalListView
    lateinit var quickOptionListView: HorizontalListView
    private lateinit var listAdapter: FilterListAdapter
    private lateinit var quickListAdapter: FilterListAdapter
    private lateinit var optionList: FilteredDataSourceList<OptionItem>
    private lateinit var quickOptionList: ArrayList<OptionItem>
    private lateinit var seekBar: SeekSlider
    private var seekBarAnimator: AnimatorSet? = null
    /**
     * The value the slider currently edits. Every assignment runs animateSeekBarMode, so setting
     * it also moves and fades the slider.
     */
    private var seekBarMode: StickerOptionsSeekBarMode = StickerOptionsSeekBarMode.NONE
        set(newSeekBarMode) {
            // Assigning the current mode again toggles it off. For example, tapping contrast twice
            // gives CONTRAST and then NONE, and the list selection is cleared. Assigning NONE
            // while already NONE also clears the selection.
            if (field === newSeekBarMode) {
                field = StickerOptionsSeekBarMode.NONE
                listAdapter.setSelectedItem(null)
            } else {
                field = newSeekBarMode
            }
            animateSeekBarMode()
        }

    /**
     * Animates the slider's range, value, alpha and offset to match seekBarMode and the selected
     * sticker, replacing any animation still running.
     */
    fun animateSeekBarMode() {
        val seekBar = this.seekBar
        val settings = stickerSettings

        val seekBarTargetValue: Float = (when (seekBarMode) {
            StickerOptionsSeekBarMode.NONE -> 0f
            StickerOptionsSeekBarMode.CONTRAST -> settings?.contrastValue ?: Float.POSITIVE_INFINITY
            StickerOptionsSeekBarMode.SATURATION -> settings?.saturationValue ?: Float.POSITIVE_INFINITY
            StickerOptionsSeekBarMode.BRIGHTNESS -> settings?.brightnessValue ?: Float.POSITIVE_INFINITY
            StickerOptionsSeekBarMode.OPACITY -> settings?.opacityValue ?: Float.POSITIVE_INFINITY
        }).let {
            when (seekBarMode) {
                // Contrast is stored at twice the slider's positive range. A stored 1.6 shows as
                // 0.8 and a stored -0.4 stays -0.4. onProgressChanged reverses this.
                StickerOptionsSeekBarMode.CONTRAST -> if (it > 0) it / 2f else it
                else -> it
            }
        }

        val willBeVisible = seekBarMode !== StickerOptionsSeekBarMode.NONE

        // Cancelling first stops two animators from driving the same properties. The cancelled
        // animator's listener then skips its end-of-animation visibility change.
        seekBarAnimator?.cancel()
        seekBarAnimator = null
        val animation = AnimatorSet()

        // min and max animate toward the bounds the mode defines. When hidden, the slider and the
        // quick list both move down by the slider's height.
        animation.playTogether(
                ObjectAnimator.ofFloat(seekBar, "min", seekBar.min, seekBarMode.min),
                ObjectAnimator.ofFloat(seekBar, "max", seekBar.max, seekBarMode.max),
                ObjectAnimator.ofFloat(seekBar, "value", seekBar.value, seekBarTargetValue),
                ObjectAnimator.ofFloat(seekBar, "alpha", seekBar.alpha, if (willBeVisible) 1f else 0f),
                ObjectAnimator.ofFloat(seekBar, "translationY", seekBar.translationY, if (willBeVisible) 0f else seekBar.height.toFloat()),
                ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView.translationY, if (willBeVisible) 0f else seekBar.height.toFloat())
        )
        animation.addListener(object : Animator.AnimatorListener {
            // Each animator has its own flag, so cancelling one does not affect the next.
            internal var canceled = false
            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) {
                    // A slider that has fully faded out becomes INVISIBLE, and any other alpha
                    // leaves it VISIBLE.
                    seekBar.visibility = if (seekBar.alpha == 0f) View.INVISIBLE else View.VISIBLE
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                // The slider is made visible at the start so a fade-in can be seen.
                seekBar.visibility = View.VISIBLE
            }
        })
        animation.duration = 300
        seekBarAnimator = animation
        animation.start()
    }

    /**
     * Looked up from the state handler on each access.
     */
    private val menuState: UiStateMenu
        get() = stateHandler.getStateModel(UiStateMenu::class.java)

    /**
     * Local history for this panel records LayerListSettings.
     */
    override fun getHistorySettings(): Array<Class<out Settings<*>>> {
        return arrayOf<Class<out Settings<*>>>(LayerListSettings::class.java)
    }


    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)

        // Binds the views, sets up the slider and both adapters, then runs refresh to match the
        // current selection.
        val seekBar: SeekSlider = panelView.findViewById(R.id.seekBar)
        this.seekBar = seekBar

        optionsListView = panelView.findViewById(R.id.optionList)
        optionsListView.setAnimated(false)
        quickOptionListView = panelView.findViewById(R.id.quickOptionList)

        seekBar.setOnSeekBarChangeListener(this)
        // The slider starts at -1 to 1, transparent and moved down by its own height. The quick
        // list is moved down by the same amount, which matches the hidden state in
        // animateSeekBarMode.
        seekBar.min = -1f
        seekBar.max = 1f
        seekBar.alpha = 0f
        seekBar.value = 0f
        seekBar.translationY = seekBar.height.toFloat()
        quickOptionListView.translationY = seekBar.height.toFloat()


        listAdapter = FilterListAdapter()
        FilteredDataSourceList<OptionItem>().let { currentOptionList ->
            val optionsSource: DataSourceArrayList<OptionItem> = uiConfig.optionList
            currentOptionList.dataSource.let {
                // The filtered list is pointed at uiConfig.optionList. Callbacks move from the old
                // source to the new one, so the list follows changes to the configured options.
                // refresh repeats this check.
                if (it !== optionsSource) {
                    it.removeCallbacks(currentOptionList)
                    currentOptionList.dataSource = optionsSource
                    optionsSource.addCallbacks(currentOptionList)
                }
            }
            optionList = currentOptionList
            // This panel handles item clicks from both adapters.
            listAdapter.setOnItemClickListener(this)
            listAdapter.setDataSource(currentOptionList)
            optionsListView.adapter = listAdapter
        }

        quickListAdapter = FilterListAdapter()
        uiConfig.quickOptionList.let {
            quickOptionList = it
            quickListAdapter.setDataSource(it)
            quickListAdapter.setOnItemClickListener(this)
            quickOptionListView.adapter = quickListAdapter
        }
        refresh()
    }

    override fun getLayoutResource(): Int {
        return R.layout.imgly_panel_tool_sticker_options
    }

    override fun onDetached() {
        // Drops the layer reference, so later calls work without a sticker.
        stickerSettings = null
    }

    override fun onBeforeDetach(panelView: View, revertChanges: Boolean): Int {
        // Deactivates the sticker before the base class detaches the panel.
        stickerSettings?.setActive(false, true)
        return super.onBeforeDetach(panelView, revertChanges)
    }

    /**
     * Handles a click from either list by its optionType. Branches that return leave seekBarMode
     * unchanged. The other branches reach the assignment at the end, which hides the slider, or
     * shows or toggles it for the slider options.
     */
    override fun onItemClick(dsi: DataSourceInterface) {
        val optionItem: OptionItem = dsi as OptionItem
        var nextSeekBarMode = StickerOptionsSeekBarMode.NONE

        val optionName = optionItem.optionType
        when (optionName) {
            // change sticker
            0 -> {
                // Replaces this panel with the sticker selection tool, where id 14 pushes it on
                // top instead.
                menuState.replaceTool("imgly_tool_sticker_selection")
                return
            }
            // flip horizontal
            3 -> {
                stickerSettings?.flipHorizontal()
                saveLocalState()
            }
            // flip vertical
            4 -> {
                stickerSettings?.flipVertical()
                saveLocalState()
            }
            // reset rotation
            5 -> {
                stickerSettings?.let {
                    // Rotation is set to the negation of the image rotation, so a
                    // TransformSettings rotation of 90 gives -90. The two notifications report the
                    // change.
                    it.stickerRotationValue = -stateHandler.getStateModel(TransformSettings::class.java).getRotation()
                    it.notifyChanged("ImageStickerLayerSettings.POSITION", false)
                    it.notifyChanged("ImageStickerLayerSettings.PLACEMENT_INVALID", false)
                }
                saveLocalState()
                return
            }
            // bring to front
            6 -> {
                stickerSettings?.let {
                    // Both saving and the later slider reset happen only when a sticker is
                    // selected.
                    layerSettings.bringToFront(it)
                    saveLocalState()
                }
            }

            // delete
            7 -> {
                stickerSettings?.let {
                    // Deleting uses saveEndState rather than saveLocalState and returns, so the
                    // slider is not touched afterwards.
                    layerSettings.removeLayer(it)
                    saveEndState()
                }
                return
            }
            // redo
            8 -> {
                // Undo and redo act on this panel's local history and return without changing the
                // slider.
                redoLocalState()
                return
            }
            // undo
            9 -> {
                undoLocalState()
                return
            }
            // tint color
            1 -> menuState.pushTool("imgly_tool_sticker_tint_color")
            // ink color
            2 -> menuState.pushTool("imgly_tool_sticker_ink_color")
            // Slider options only choose a mode. Choosing the active mode again hides the slider
            // through the seekBarMode setter.
            13 -> nextSeekBarMode = StickerOptionsSeekBarMode.OPACITY
            10 -> nextSeekBarMode = StickerOptionsSeekBarMode.CONTRAST
            12 -> nextSeekBarMode = StickerOptionsSeekBarMode.BRIGHTNESS
            11 -> nextSeekBarMode = StickerOptionsSeekBarMode.SATURATION
            // edit sticker
            14 -> menuState.pushTool("imgly_tool_sticker_selection")
            else -> return
        }
        // For flips, bring to front and tool pushes this is NONE, which hides an open slider.
        seekBarMode = nextSeekBarMode
    }

    override fun createExitAnimator(panelView: View): Animator {
        // Fades the whole panel out while moving it down by the option list's height.
        return AnimatorSet().also {
            it.playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(panelView, "translationY", 0f, optionsListView.height.toFloat())
            )
            it.addListener(LayerTypeAnimatorListener(panelView))
            it.duration = 300
        }
    }

    override fun createShowAnimator(panelView: View): Animator {
        // Fades both lists in. The quick list ends offset by the slider's height, the same place
        // it rests while the slider is hidden.
        return AnimatorSet().also {
            it.playTogether(
                    ObjectAnimator.ofFloat(optionsListView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(optionsListView, "translationY", optionsListView.height.toFloat(), 0f),
                    ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView.height / 2f, seekBar.height.toFloat())
            )
            it.addListener(LayerTypeAnimatorListener(optionsListView, quickOptionListView))
            it.duration = 300
        }
    }

    override fun refresh() {
        // A selection that is not an image sticker gives null here, and the options are then left
        // unfiltered.
        val layer: ImageStickerLayerSettings? = layerSettings.selectedLayer as? ImageStickerLayerSettings
        stickerSettings = layer

        val iconFilter = layer?.activeVariant
        // Option filtering runs only when the sticker has an active variant. Both branches end by
        // resetting the slider mode.
        if (iconFilter != null) {
            // option ids that stay visible for this sticker
            val optionFilter = ArrayList<Int>()

            // Ids 14 and 13 are kept for every sticker variant.
            optionFilter.add(14)
            optionFilter.add(13)

            // The option mode adds more ids. A colorized sticker, for example, ends with 14, 13
            // and 2. An adjustment sticker adds 12, 10 and 11. Any other mode throws.
            when (iconFilter.optionMode) {
                ImageStickerAsset.OPTION_MODE.NO_OPTIONS -> {
                }
                ImageStickerAsset.OPTION_MODE.SOLID_STICKER -> optionFilter.add(1)
                ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER -> optionFilter.add(2)
                ImageStickerAsset.OPTION_MODE.ADJUSTMENT_OPTIONS -> {
                    optionFilter.add(12)
                    optionFilter.add(10)
                    optionFilter.add(11)
                }
                else -> throw RuntimeException("Not supported option mode")
            }

            val listOfOptions = uiConfig.optionList
            optionList.let {
                val old = it.dataSource
                if (old !== listOfOptions) {
                    old.removeCallbacks(it)
                    it.dataSource = listOfOptions
                    listOfOptions.addCallbacks(it)
                }
                // The filter is built from the id list and applied right away, so iteration below
                // sees only the kept options.
                it.filter = CameraStreamBinding(optionFilter)
                it.applyFilter()



                // Color items take the sticker's current tint or ink color index, or -1 without a
                // sticker. Other option types are skipped by continue.
                for (option in it) {
                    if (option is StickerColorOption) {
                        option.colorIndex =
                            when (option.optionType) {
                                1 -> stickerSettings?.tintColorValue ?: -1
                                2 -> stickerSettings?.inkColorValue ?: -1
                                else -> continue
                            }
                    }
                }
            }

            // Every refresh clears the slider mode. Because NONE assigned over NONE still clears
            // the selection, each refresh also hides the slider and deselects the item.
            seekBarMode = StickerOptionsSeekBarMode.NONE
        } else {
            seekBarMode = StickerOptionsSeekBarMode.NONE
        }
    }

    /**
     * Writes the slider value into the field for the active mode and rebuilds the sticker's color
     * filter. Nothing is written in NONE mode or without a sticker.
     */
    override fun onProgressChanged(bar: SeekSlider, value: Float) {
        when (seekBarMode) {
            StickerOptionsSeekBarMode.NONE -> {
            }
            StickerOptionsSeekBarMode.CONTRAST -> {
                // The inverse of the halving in animateSeekBarMode. Slider 0.5 gives contrast 1.0,
                // and negative values pass through unchanged.
                val newValue = if (value > 0) value * 2.0f else value
                stickerSettings?.let {
                    it.contrastValue = newValue
                    it.updateColorFilter()
                }
            }
            StickerOptionsSeekBarMode.SATURATION -> {
                stickerSettings?.let {
                    it.saturationValue = value
                    it.updateColorFilter()
                }
            }
            StickerOptionsSeekBarMode.BRIGHTNESS -> {
                stickerSettings?.let {
                    it.brightnessValue = value
                    it.updateColorFilter()
                }
            }
            StickerOptionsSeekBarMode.OPACITY -> {
                stickerSettings?.let {
                    it.opacityValue = value
                    it.updateColorFilter()
                }
            }
        }
    }

    override fun onStopTrackingTouch(bar: SeekSlider, value: Float) {
        // History is saved once, when the touch is released, not on every value change.
        saveLocalState()
    }



    /**
     * Copies the sticker's ink and tint color indices into the color items, enables them and
     * pushes each one to the adapter. Returns at once when no sticker is selected.
     */
    fun updateColorOptions() {
        if (stickerSettings == null) {
            return
        }

        optionList.forEach { option ->
            if (option is StickerColorOption) {
                val colorIndex = when (option.optionType) {
                    2 -> stickerSettings?.inkColorValue ?: -1
                    1 -> stickerSettings?.tintColorValue ?: -1
                    else -> return@forEach
                }

                option.colorIndex = colorIndex
                option.enabled = true
                listAdapter.updateItem(option)
            }
        }
    }

    fun updateQuickToggles() {
        // Every toggle item is pushed to the adapter again, but only bring to front, id 6, changes
        // its enabled2 state, which is turned off when the selected layer is already on top.
        quickOptionList.forEach {
            if (it is ToggleOption) {
                // bring to front is disabled when the layer is already on top
                if (it.optionType == 6) {
                    val isTopLayer = layerSettings.isTopLayer(layerSettings.selectedLayer)
                    it.enabled2 = !isTopLayer
                }
                quickListAdapter.updateItem(it)
            }
        }
    }

    fun updateUndoRedoOptions(historyState: HistoryState) {
        quickOptionList.forEach {
            if (it is ToggleOption) {
                val optionType = it.optionType
                // 8 is redo, 9 is undo
                if (optionType == 8 || optionType == 9) {
                    // Redo, id 8, is enabled when at least one redo step exists, and undo, id 9,
                    // when at least one undo step exists.
                    val canHandle = optionType == 8 && historyState.canRedo(1)
                            || optionType == 9 && historyState.canUndo(1)
                    it.enabled2 = canHandle
                }
                quickListAdapter.updateItem(it)
            }
        }
    }
}
