package app.editor.ui.panels.layout.filter

import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList

/**
 * The sticker option panel's filter: keeps the options whose type is one of [optionTypes].
 */
class CameraStreamBinding(private val optionTypes: List<Int>) : FilteredDataSourceList.Filter<OptionItem> {
    override fun accepts(element: OptionItem): Boolean = element.optionType in optionTypes
}
