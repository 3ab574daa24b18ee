package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.selrevel.R
import app.widgets.n
import app.widgets.o
import ui.editor.tasks.e
import app.ui.panels.layout.b
import editor.ui.view.d
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * This is the Actionbar tabs widget
 */
open class ImgLyTabBar(context: Context, attrs: AttributeSet?) : d(context, attrs, 0) {

    val tabList: HorizontalListView

    /**
     * Setting a holder rebuilds the tab adapter from its page titles and preselects the first one.
     * Setting null keeps the old adapter.
     */
    var tabContentHolder: o? = null
        set(value) {
            field = value
            if (value != null) {
                val listAdapter = b()
                listAdapter.m(DataSourceArrayList(value.pageTitles), true)
                listAdapter.c = n(listAdapter, value)
                listAdapter.n(value.pageTitles.getOrNull(0))
                tabList.adapter = listAdapter
            }
        }

    init {
        // Inflation goes through context.j(0), so any other context type is rejected.
        if (context !is e) {
            throw IllegalArgumentException("Context needs to be an ImgLyContext")
        }
        context.j(0).inflate(R.layout.imgly_widget_actionbar_tabs, this)

        tabList = findViewById(R.id.tabList)
    }
}
