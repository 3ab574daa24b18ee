/*
 * Maps each kind of sheet item to a layout resource id. SheetAdapter uses that id both as the view
 * type and as the layout it inflates. The item argument never affects the result, which depends
 * only on the method called.
 */
package app.sheet.recycler

import com.selrevel.R
import com.selrevel.refactor.common.editrulesdialog.EditRuleItem
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetShimmerItem
import com.selrevel.refactor.common.sharecontent.ShareContentShimmerItem
import app.common.actionsheet.ActionSheetItem
import app.pririren.listeners.ViewRuleDetailItemSheet

/**
 * In this project the layout row are determinate by the [LayoutTypeFactory]
 */
class LayoutTypeFactory : TypeFactory {

    //custom types
    override fun typeOfActionSheetShimmerItem(item: ShareContentActionSheetShimmerItem): Int {
        // A shimmer placeholder row in the share action sheet.
        return R.layout.share_content_action_sheet_shimmer_item
    }

    override fun typeOfShareContentShimmerItem(item: ShareContentShimmerItem): Int {
        return R.layout.share_content_shimmer_item
    }

    override fun typeOfShareContentActionSheetItem(item: ShareContentActionSheetItem): Int {
        return R.layout.share_content_action_sheet_item
    }

    /**
     * Not part of TypeFactory, so callers must hold a LayoutTypeFactory to reach it.
     */
    fun typeOfActionSheetItem(item: ActionSheetItem): Int {
        return R.layout.action_sheet_item
    }

    /**
     * Like typeOfActionSheetItem, these two exist only on this class, outside TypeFactory.
     */
    fun typeOfEditRuleItem(item: EditRuleItem) = R.layout.edit_rule_item_list
    fun typeOfViewRuleDetailItem(item: ViewRuleDetailItemSheet) =
        R.layout.view_rule_detail_item_sheet
}
