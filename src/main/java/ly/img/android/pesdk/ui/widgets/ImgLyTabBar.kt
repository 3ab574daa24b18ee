/*
 * Action bar tab strip that inflates its layout through the EditorHost context. It fills a
 * horizontal list with the page titles of the attached ImgLyTabContentHolder. Choosing a tab marks
 * it as selected and switches the holder to that page.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.selrevel.R
import sdk.editor.android.lib.ui.widgets.ImgLyTabContentHolder
import ui.editor.tasks.EditorHost
import app.ui.panels.layout.FilterListAdapter
import editor.ui.view.StateAwareRelativeLayout
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * This is the Actionbar tabs widget
 */
open class ImgLyTabBar(context: Context, attrs: AttributeSet?) : StateAwareRelativeLayout(context, attrs, 0) {

    val tabList: HorizontalListView

    /**
     * Setting a holder builds a new adapter over its pageTitles and preselects the first title, or
     * none if the list is empty. Setting null keeps the current adapter.
     */
    var tabContentHolder: ImgLyTabContentHolder? = null
        set(value) {
            field = value
            if (value != null) {
                val listAdapter = FilterListAdapter()
                listAdapter.setDataSource(DataSourceArrayList(value.pageTitles))
                listAdapter.setOnItemClickListener(FilterListAdapter.ColorClickListener<ImgLyTabContent.TitleDataSource> {
                    listAdapter.setSelectedItem(it)
                    // indexOf relies on title equality, so when titles are duplicated the first
                    // matching page is opened.
                    value.setPage(value.pageTitles.indexOf(it))
                })
                listAdapter.setSelectedItem(value.pageTitles.getOrNull(0))
                tabList.adapter = listAdapter
            }
        }

    init {
        // Inflation goes through context.getInflater(0), so any other context type is rejected.
        if (context !is EditorHost) {
            throw IllegalArgumentException("Context needs to be an ImgLyContext")
        }
        context.getInflater(0).inflate(R.layout.imgly_widget_actionbar_tabs, this)

        // Looked up only after the layout is inflated into this view, so the lookup finds the
        // inflated list.
        tabList = findViewById(R.id.tabList)
    }
}
