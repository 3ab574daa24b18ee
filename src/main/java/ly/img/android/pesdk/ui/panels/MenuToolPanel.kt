package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import app.ui.panels.layout.FilterListAdapter
import com.selrevel.R
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.pesdk.ui.widgets.HorizontalListView

/**
 * The editor's ground panel ("imgly_tool_mainmenu"): lists UiConfigMainMenu's tools; a tap opens
 * the tool through UiStateMenu. Above them, UiConfigMainMenu's quick options (undo 0, redo 1 of the
 * editor's history level 0, which EditorActivity's close check reads); MenuToolEventHandler calls
 * refresh() when the history changes.
 */
open class MenuToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    private var quickOptionAdapter: FilterListAdapter? = null

    override fun getLayoutResource() = R.layout.imgly_panel_tool_main_menu

    /** The main menu keeps the editor's base history (level 0); the tools on top record into it. */
    override fun getHistoryLevel() = 0

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        val menuState = getStateHandler().getStateModel(UiStateMenu::class.java)
        val uiConfig = getStateHandler().getStateModel(UiConfigMainMenu::class.java)
        panelView.findViewById<HorizontalListView>(R.id.optionList).setAdapter(FilterListAdapter().apply {
            setDataSource(uiConfig.toolList)
            setOnItemClickListener(FilterListAdapter.ColorClickListener<ToolItem> { menuState.pushTool(it.id) })
        })
        panelView.findViewById<HorizontalListView>(R.id.quickOptionList)?.let { listView ->
            quickOptionAdapter = FilterListAdapter().apply {
                setDataSource(uiConfig.quickOptionsList)
                setOnItemClickListener(FilterListAdapter.ColorClickListener<OptionItem> { item ->
                    when (item.optionType) {
                        0 -> if (getHistoryState().canUndo(0)) undoLocalState()
                        1 -> if (getHistoryState().canRedo(0)) redoLocalState()
                    }
                })
            }
            listView.setAdapter(quickOptionAdapter)
            refresh()
        }
    }

    /** Undo and redo are enabled only while the base history has a step to go to. */
    override fun refresh() {
        val adapter = quickOptionAdapter ?: return
        val history: HistoryState = getHistoryState()
        for (item in getStateHandler().getStateModel(UiConfigMainMenu::class.java).quickOptionsList) {
            if (item is HistoryOption) {
                when (item.optionType) {
                    0 -> item.enabled2 = history.canUndo(0)
                    1 -> item.enabled2 = history.canRedo(0)
                }
                adapter.updateItem(item)
            }
        }
    }

    override fun createShowAnimator(panelView: View): Animator = ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f)

    override fun createExitAnimator(panelView: View): Animator = ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f)

    override fun onDetached() {}
}
