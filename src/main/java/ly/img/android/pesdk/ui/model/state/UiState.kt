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
