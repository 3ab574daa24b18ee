/*
 * Drives the text-options panel shown while a text layer is selected in the layer list. onAttached
 * takes its starting alignment and colours from the selected layer, or from UiConfigText defaults
 * when none is selected, and writes them into the option items. It also binds two adapters, one
 * for the main options and one for the quick options. Clicks from both lists go to onItemClick,
 * which picks an action by optionType and records history through the base panel's save/undo/redo
 * calls. The update methods sync item state back into the adapters, and need onAttached to have
 * run first because the lists and adapters are lateinit.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.view.View

import androidx.annotation.Keep

import com.selrevel.R

import app.audio.pcm.LayerTypeAnimatorListener
import app.ui.panels.layout.FilterListAdapter

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateText
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.TextStickerAlignOption
import ly.img.android.pesdk.ui.panels.item.TextStickerColorOption
import ly.img.android.pesdk.ui.panels.item.TextStickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.widgets.HorizontalListView

open class TextOptionToolPanel @Keep constructor(stateHandler: StateHandler) :
    AbstractToolPanel(stateHandler), FilterListAdapter.ColorClickListener<DataSourceInterface> {

    private val layerListSettings = stateHandler.getStateModel(
        LayerListSettings::class.java
    )
    private val uiConfigText = stateHandler.getStateModel(
        UiConfigText::class.java
    )
    private val uiStateText: UiStateText = stateHandler.getStateModel(
        UiStateText::class.java
    )
    private lateinit var optionsListView: HorizontalListView
    lateinit var quickOptionListView: HorizontalListView
    private lateinit var listAdapter: FilterListAdapter
    private lateinit var quickListAdapter: FilterListAdapter
    /**
     * Not initialised where declared, so the init block must assign this and backgroundColor;
     * onAttached later replaces both with the selected layer's values.
     */
    private var foregroundColor: Int
    private var backgroundColor: Int
    /**
     * The panel's own copy of the alignment, which the type 5 click cycles and then copies to the
     * option item, the layer and uiStateText.
     */
    private var alignment: Paint.Align = Paint.Align.LEFT
    private var alignOption: TextStickerAlignOption? = null
    private var foregroundColorOption: TextStickerColorOption? = null
    private var backgroundColorOption: TextStickerColorOption? = null
    private var textLayerSettings: TextLayerSettings? = null
    /**
     * Comes from uiConfigText.quickOptions in onAttached; the toggle updaters walk it, so calling
     * them earlier throws for an uninitialised lateinit.
     */
    private lateinit var quickOptionList: ArrayList<OptionItem>
    open val uiStateMenu: UiStateMenu
        get() = stateHandler.getStateModel(UiStateMenu::class.java)

    /**
     * Every ToggleOption is pushed to the adapter again, but only types 11 and 12 are recomputed.
     * For example, with canUndo(1) true and canRedo(1) false, type 11 becomes enabled and type 12
     * disabled.
     */
    open fun updateUndoRedoToggles(historyState: HistoryState) {
        for (optionItem in quickOptionList) {
            if (optionItem is ToggleOption) {
                // 12 is the redo button, 11 the undo button
                if (optionItem.optionType == 12
                    || optionItem.optionType == 11
                ) {
                    optionItem.enabled2 = (optionItem.optionType == 12
                            && historyState.canRedo(1) || optionItem.optionType == 11 && historyState.canUndo(
                        1
                    ))
                }
                quickListAdapter.updateItem(optionItem)
            }
        }
    }

    /**
     * Type 8 is enabled only while the selected layer is not already on top, which matches the
     * bringToFront action for type 8 in onItemClick.
     */
    open fun updateQuickToggles() {
        for (optionItem in quickOptionList) {
            if (optionItem is ToggleOption) {
                if (optionItem.optionType == 8) {
                    optionItem.enabled2 = !layerListSettings.isTopLayer(
                        layerListSettings.selectedLayer
                    )
                }
                quickListAdapter.updateItem(optionItem)
            }
        }
    }

    /**
     * Copies the layer's colours and alignment into the cached option items; does nothing when no
     * text layer is selected, and skips any item whose cast in onAttached gave null.
     */
    open fun updateStickerOptions() {
        if (textLayerSettings != null) {
            val stickerConfig = textLayerSettings!!.stickerConfig
            if (foregroundColorOption != null) {
                foregroundColorOption!!.colorIndex = stickerConfig.color
                listAdapter.updateItem(foregroundColorOption!!)
            }
            if (backgroundColorOption != null) {
                backgroundColorOption!!.colorIndex = stickerConfig.backgroundColor
                listAdapter.updateItem(backgroundColorOption!!)
            }
            if (alignOption != null) {
                alignOption!!.align = stickerConfig.align
                listAdapter.updateItem(alignOption!!)
            }
        }
    }

    public override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        textLayerSettings =
            layerListSettings.selectedLayer as? TextLayerSettings
        // With no text layer selected this is null, so the lines below fall back to LEFT and the
        // configured default colours.
        val stickerConfig = if (textLayerSettings == null) null else textLayerSettings!!.stickerConfig
        alignment = stickerConfig?.align ?: Paint.Align.LEFT
        foregroundColor =
            stickerConfig?.color ?: uiConfigText.defaultForegroundColor()
        backgroundColor =
            stickerConfig?.backgroundColor ?: uiConfigText.defaultBackgroundColor()
        val textOptions = uiConfigText.textOptions
        // The first pass writes current values into items of types 3, 4 and 5; an item whose class
        // does not match its type is left untouched.
        for (optionItem in textOptions) {
            when (optionItem.optionType) {
                3 -> if (optionItem is TextStickerColorOption) {
                    optionItem.colorIndex = foregroundColor
                }
                4 -> if (optionItem is TextStickerColorOption) {
                    optionItem.colorIndex = backgroundColor
                }
                5 -> if (optionItem is TextStickerAlignOption) {
                    optionItem.align = alignment
                }
            }
        }
        // The second pass keeps references to those same items so later updates can change them in
        // place; a class mismatch leaves the reference null.
        for (optionItem in textOptions) {
            if (optionItem is TextStickerOption) {
                when (optionItem.optionType) {
                    3 -> foregroundColorOption =
                        optionItem as? TextStickerColorOption
                    4 -> backgroundColorOption =
                        optionItem as? TextStickerColorOption
                    5 -> alignOption = optionItem as? TextStickerAlignOption
                }
            }
        }
        listAdapter = FilterListAdapter()
        listAdapter.setDataSource(textOptions)
        // Both adapters send clicks here, so main and quick options share one optionType switch.
        listAdapter.setOnItemClickListener(this)
        optionsListView = panelView.findViewById<View>(R.id.optionList) as HorizontalListView
        optionsListView.adapter = listAdapter
        quickListAdapter = FilterListAdapter()
        quickOptionListView =
            panelView.findViewById<View>(R.id.quickOptionList) as HorizontalListView
        quickOptionList = uiConfigText.quickOptions
        quickListAdapter.setDataSource(quickOptionList)
        quickListAdapter.setOnItemClickListener(this)
        quickOptionListView.adapter = quickListAdapter
    }

    override fun onBeforeDetach(panelView: View, revertChanges: Boolean): Int {
        if (textLayerSettings != null) {
            // Deactivates the edited layer before the base class finishes detaching.
            textLayerSettings!!.setActive(false, true)
        }
        return super.onBeforeDetach(panelView, revertChanges)
    }

    override fun onItemClick(item: DataSourceInterface) {
        // Throws ClassCastException if an adapter ever delivers an item that is not an OptionItem.
        item as OptionItem
        when (item.optionType) {
            0 -> {
                // State is saved while the layer is still selected, and only then is the selection
                // cleared.
                saveLocalState()
                layerListSettings.selectedLayer = null
                uiStateMenu.pushTool("imgly_tool_text")
            }
            1 -> uiStateMenu.pushTool("imgly_tool_text")
            2 -> {
                saveLocalState()
                uiStateMenu.pushTool("imgly_tool_text_font")
            }
            3 -> {
                saveLocalState()
                uiStateMenu.pushTool("imgly_tool_text_foreground_color")
            }
            4 -> uiStateMenu.pushTool("imgly_tool_text_background_color")
            5 -> {
                // Cycles LEFT → CENTER → RIGHT → LEFT, so three clicks bring the alignment back to
                // where it started.
                alignment = when (alignment) {
                    Paint.Align.LEFT -> Paint.Align.CENTER
                    Paint.Align.CENTER -> Paint.Align.RIGHT
                    Paint.Align.RIGHT -> Paint.Align.LEFT
                }
                if (alignOption != null) {
                    alignOption!!.align = alignment
                    listAdapter.updateItem(alignOption!!)
                }
                if (textLayerSettings != null) {
                    // The config change is followed by invalidateConfig so the layer takes it up;
                    // uiStateText is updated below even when no layer is selected.
                    textLayerSettings!!.stickerConfig.align = alignment
                    textLayerSettings!!.invalidateConfig()
                }
                uiStateText.alignment = alignment
            }
            6 -> {
                if (textLayerSettings != null) {
                    textLayerSettings!!.flipHorizontal()
                }
                saveLocalState()
            }
            7 -> {
                if (textLayerSettings != null) {
                    textLayerSettings!!.flipVertical()
                }
                saveLocalState()
            }
            8 -> {
                if (textLayerSettings != null) {
                    // History is saved only when a layer actually moved, unlike flips and
                    // rotation, which save even without a layer.
                    layerListSettings.bringToFront(textLayerSettings!!)
                    saveLocalState()
                }
            }
            9 -> {
                if (textLayerSettings != null) {
                    layerListSettings.removeLayer(textLayerSettings!!)
                    // After removal the end state is saved rather than a local one.
                    saveEndState()
                }
            }
            10 -> {
                if (textLayerSettings != null) {
                    // Sets the sticker rotation to the negative of the image transform rotation,
                    // so the two add up to zero; for example, a transform rotation of 90 gives
                    // -90.
                    val spriteOffset: Float =
                        -stateHandler.getStateModel(
                            TransformSettings::class.java
                        ).getRotation()
                    textLayerSettings!!.stickerRotationValue = spriteOffset
                    // Both position and placement events are raised after the rotation changes.
                    textLayerSettings!!.notifyChanged("TextLayerSettings.POSITION", false)
                    textLayerSettings!!.notifyChanged("TextLayerSettings.PLACEMENT_INVALID", false)
                }
                saveLocalState()
            }
            // These two match the undo and redo toggles kept current by updateUndoRedoToggles.
            11 -> undoLocalState()
            12 -> redoLocalState()
        }
    }

    /**
     * Reads the selected layer again, since it may have changed since attach; if it is not a text
     * layer, nothing is updated.
     */
    override fun refresh() {
        textLayerSettings =
            layerListSettings.selectedLayer as? TextLayerSettings
        updateStickerOptions()
    }

    /**
     * Fades the whole panel out over 300 ms and slides it down by the option list's height.
     */
    override fun createExitAnimator(panelView: View): Animator {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                panelView,
                "alpha",
                *floatArrayOf(1f, 0f)
            ),
            ObjectAnimator.ofFloat(
                panelView,
                "translationY",
                *floatArrayOf(0f, optionsListView.height.toFloat())
            )
        )
        animatorSet.addListener(LayerTypeAnimatorListener(panelView))
        animatorSet.duration = 300
        return animatorSet
    }

    /**
     * Animates the two lists one by one, each sliding up from its own height, instead of moving
     * panelView.
     */
    override fun createShowAnimator(panelView: View): Animator {
        val show = AnimatorSet()
        show.playTogether(
            ObjectAnimator.ofFloat(
                optionsListView,
                "alpha",
                0.0f,
                1.0f
            ),
            ObjectAnimator.ofFloat(
                quickOptionListView,
                "alpha",
                0.0f,
                1.0f
            ),
            ObjectAnimator.ofFloat(
                optionsListView,
                "translationY",
                *floatArrayOf(
                    optionsListView.height.toFloat(),
                    0f
                )
            ),
            ObjectAnimator.ofFloat(
                quickOptionListView,
                "translationY",
                *floatArrayOf(
                    quickOptionListView.height.toFloat(), 0f
                )
            )
        )
        show.addListener(
            LayerTypeAnimatorListener(
                optionsListView,
                quickOptionListView
            )
        )
        show.duration = 300
        return show
    }

    /**
     * Undo and redo for this panel cover LayerListSettings only.
     */
    public override fun getHistorySettings(): Array<Class<out Settings<*>?>?> {
        return arrayOf(LayerListSettings::class.java)
    }

    public override fun getLayoutResource(): Int {
        return R.layout.imgly_panel_tool_text_option
    }

    /**
     * Runs after the property initialisers above, so uiConfigText is already set when the non-null
     * colour fields get their defaults.
     */
    init {
        foregroundColor = uiConfigText.defaultForegroundColor()
        backgroundColor = uiConfigText.defaultBackgroundColor()
    }

    /**
     * Drops the layer reference, so a refresh call is needed to pick up a selection again.
     */
    override fun onDetached() {
        textLayerSettings = null
    }
}
