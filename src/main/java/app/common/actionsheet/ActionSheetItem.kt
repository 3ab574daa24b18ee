/*
 * Describes one action sheet row: an action, an icon and an optional color, drawn with the action
 * sheet item layout.
 */
package app.common.actionsheet

import app.sheet.recycler.LayoutTypeFactory
import app.sheet.recycler.SheetItem
import app.sheet.recycler.TypeFactory
import com.selrevel.R

data class ActionSheetItem(
        var action: Int,
        var icon: Int,
        var color: Int? = null
) : SheetItem {
    /**
     * The factory must be a LayoutTypeFactory or the cast throws; the returned view type is always
     * R.layout.action_sheet_item.
     */
    override fun type(typeFactory: TypeFactory): Int {
        (typeFactory as LayoutTypeFactory).typeOfActionSheetItem(this)
        return R.layout.action_sheet_item
    }
}
