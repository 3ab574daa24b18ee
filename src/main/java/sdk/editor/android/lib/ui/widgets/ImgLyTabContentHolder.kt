package sdk.editor.android.lib.ui.widgets

import ly.img.android.pesdk.ui.widgets.ImgLyTabContent

/**
 * A view with pages that the title bar's tab bar switches: the tab bar lists its page titles and
 * shows the page of the tab that is clicked.
 */
interface ImgLyTabContentHolder {
    val pageTitles: List<ImgLyTabContent.TitleDataSource>

    fun setPage(index: Int)
}
