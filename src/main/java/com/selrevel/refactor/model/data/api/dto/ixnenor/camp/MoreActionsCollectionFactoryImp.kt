/*
 * Turns a camp role and its permission flags into a list of action sheet entries. For each true
 * flag, create asks the held item factory for an entry by key and appends it in a fixed order.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import app.common.actionsheet.ActionSheetItem
import java.util.ArrayList

class MoreActionsCollectionFactoryImp : MoreActionsCollectionFactory {
    /**
     * One item factory instance is kept and reused by every create call.
     */
    private val actionSheetItemsFactory = ActionSheetItemsFactoryImp()

    /**
     * Entry order follows the add order, not the constructor's flag order: a Leader with
     * canDeleteCamp and canEditCamp true yields edit camp first, then delete camp.
     */
    override fun create(type: MoreActionsType): List<ActionSheetItem> {
        return when (type) {
            is MoreActionsType.Leader -> {
                mutableListOf<ActionSheetItem>().apply {
                    if (type.canEditCamp) add(actionSheetItemsFactory.create("more_option_edit_camp"))
                    if (type.canEditRules) add(actionSheetItemsFactory.create("more_option_edit_rules_camp"))
                    if (type.canLeaveCamp) add(actionSheetItemsFactory.create("more_option_leave_camp"))
                    if (type.canDeleteCamp) add(actionSheetItemsFactory.create("more_option_delete_camp"))
                }
            }
            is MoreActionsType.Admin -> {
                mutableListOf<ActionSheetItem>().apply {
                    if (type.canViewRules) add(actionSheetItemsFactory.create("more_option_view_rules_camp"))
                    if (type.canDeleteAdmin) add(actionSheetItemsFactory.create("more_option_remove_admin_role"))
                    if (type.canLeaveCamp) add(actionSheetItemsFactory.create("more_option_leave_camp"))
                }
            }
            is MoreActionsType.Member -> {
                mutableListOf<ActionSheetItem>().apply {
                    if (type.canViewRules) add(actionSheetItemsFactory.create("more_option_view_rules_camp"))
                    if (type.canLeaveCamp) add(actionSheetItemsFactory.create("more_option_leave_camp"))
                }
            }
            else -> ArrayList()
        }
    }
}
