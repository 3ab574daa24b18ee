/*
 * Sheet list item holding a rule detail title and description.
 */
package app.pririren.listeners

import app.sheet.recycler.LayoutTypeFactory
import app.sheet.recycler.SheetItem
import app.sheet.recycler.TypeFactory
import com.selrevel.R

data class ViewRuleDetailItemSheet(
    val title: String,
    val description: String
) : SheetItem {
    /**
     * Calls the factory for its effect and returns the layout id as view type.
     */
    override fun type(typeFactory: TypeFactory): Int {
        (typeFactory as LayoutTypeFactory).typeOfViewRuleDetailItem(this)
        return R.layout.view_rule_detail_item_sheet
    }
}
