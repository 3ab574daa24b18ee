package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.ui.model.data.PanelData
import ly.img.android.pesdk.ui.model.data.TitleData

/**
 * The registry of tool panels and their titles, keyed by tool id. Each tool registers its
 * entries once; the menu state looks them up when a tool is opened.
 */
object UiState {
    private val panels = HashMap<String, PanelData>()
    private val titles = HashMap<String, TitleData>()

    init {
        // The tools register their panels when their registration class loads; those not in this build are skipped.
        for (registration in arrayOf(
            "app.ui.panels.menu.MenuPanelRegistration",
            "app.ui.focus.FocusPanelRegistry",
            "app.ui.frame.FramePanelRegistry",
            "app.ui.filter.FilterPanelRegistry",
            "app.ui.panels.adjustment.AdjustmentPanelRegistration",
            "app.media.util2.TrimToolRegistration",
            "app.editor.overlay.OverlayToolRegistration",
            "app.ui.sticker.StickerOptionPanelRegistry",
            "app.ui.brush.BrushPanelRegistry",
            "app.ui.text.TextOptionPanelRegistry",
            "app.ui.audio.AudioPanelRegistry",
            "app.ui.composition.CompositionPanelRegistry",
            "app.ui.obvilix.ObviLixPanelRegistry",
        )) {
            try {
                Class.forName(registration)
            } catch (e: ClassNotFoundException) {
                // that tool is not part of this build
            }
        }
    }

    /** The id of the tool open on top of the menu, kept by ToolStackMenuState on TOOL_STACK_CHANGED. */
    @JvmStatic
    var currentTool: String? = null

    @JvmStatic
    fun addPanelData(panelData: PanelData) {
        panels[panelData.id] = panelData
    }

    @JvmStatic
    fun addTitleData(titleData: TitleData) {
        titles[titleData.id] = titleData
    }

    @JvmStatic
    fun getPanelData(toolId: String): PanelData? = panels[toolId]

    @JvmStatic
    fun getTitleData(toolId: String): TitleData? = titles[toolId]
}
