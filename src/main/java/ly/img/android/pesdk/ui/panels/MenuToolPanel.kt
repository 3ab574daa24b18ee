package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import app.ui.panels.layout.FilterListAdapter
import com.selrevel.R
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.pesdk.ui.widgets.HorizontalListView

/**
 * The editor's ground panel ("imgly_tool_mainmenu"): lists UiConfigMainMenu's tools; a tap opens
 * the tool through UiStateMenu.
 */
open class MenuToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    override fun getLayoutResource() = R.layout.imgly_panel_tool_main_menu

    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        val menuState = getStateHandler().getStateModel(UiStateMenu::class.java)
        panelView.findViewById<HorizontalListView>(R.id.optionList).setAdapter(FilterListAdapter().apply {
            setDataSource(getStateHandler().getStateModel(UiConfigMainMenu::class.java).toolList)
            setOnItemClickListener(FilterListAdapter.ColorClickListener<ToolItem> { menuState.pushTool(it.id) })
        })
    }

    override fun createShowAnimator(panelView: View): Animator = ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f)

    override fun createExitAnimator(panelView: View): Animator = ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f)

    override fun onDetached() {}
}
