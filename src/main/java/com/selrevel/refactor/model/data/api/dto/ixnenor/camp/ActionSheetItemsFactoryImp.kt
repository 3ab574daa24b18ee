/*
 * Maps the string action keys declared in its companion object to ActionSheetItem values that pair
 * a string resource with an icon and, for deletion, a colour. Callers pass one of these constants
 * to create. The match is exact string equality, so a key must be passed exactly as declared to
 * get its own item.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import app.common.actionsheet.ActionSheetItem
import com.selrevel.R

/**
 * Class in charge of providing the correct ActionSheetItem depending on each action
 */
class ActionSheetItemsFactoryImp : ActionSheetItemFactory {

  /**
   * These six keys are the only inputs create recognises, and each value is spelled the same as
   * the string resource name shown for it.
   */
  public companion object {
    public const val MORE_OPTION_EDIT_CAMP: String = "more_option_edit_camp"
    public const val MORE_OPTION_VIEW_RULES_CAMP: String = "more_option_view_rules_camp"
    public const val MORE_OPTION_LEAVE_CAMP: String = "more_option_leave_camp"
    public const val MORE_OPTION_DELETE_CAMP: String = "more_option_delete_camp"
    public const val MORE_OPTION_EDIT_RULES_CAMP: String = "more_option_edit_rules_camp"
    public const val MORE_OPTION_REMOVE_ADMIN_ROLE: String = "more_option_remove_admin_role"
  }

  /**
   * Each call builds a new item. Only the delete branch sets a colour; the others leave it at the
   * ActionSheetItem default.
   */
  public override fun create(action: String): ActionSheetItem {
    return when(action) {
      ActionSheetItemsFactoryImp.MORE_OPTION_EDIT_CAMP -> ActionSheetItem(
          action = R.string.more_option_edit_camp,
          icon = R.drawable.ic_action_edit)
      ActionSheetItemsFactoryImp.MORE_OPTION_VIEW_RULES_CAMP -> ActionSheetItem(
          action = R.string.more_option_view_rules_camp,
          icon = R.drawable.ic_content_list)
      ActionSheetItemsFactoryImp.MORE_OPTION_LEAVE_CAMP -> ActionSheetItem(
          action = R.string.more_option_leave_camp, icon = R.drawable.ic_arrows_upload)
      // Delete is the one option drawn in the alert red colour, which sets it apart from the rest
      // of the sheet.
      ActionSheetItemsFactoryImp.MORE_OPTION_DELETE_CAMP -> ActionSheetItem(
          action = R.string.more_option_delete_camp, icon = R.drawable.ic_action_delete,
          color = R.color.color_alert_red)
      // Edit rules uses the same content list icon as view rules, so only the label tells them
      // apart.
      ActionSheetItemsFactoryImp.MORE_OPTION_EDIT_RULES_CAMP -> ActionSheetItem(
          action = R.string.more_option_edit_rules_camp,
          icon = R.drawable.ic_content_list)
      ActionSheetItemsFactoryImp.MORE_OPTION_REMOVE_ADMIN_ROLE -> ActionSheetItem(
          action = R.string.more_option_remove_admin_role,
          icon = R.drawable.ic_action_delete_black)
      else -> {
        // Any unrecognised key, an empty string included, falls back to the same item as the edit
        // camp option instead of failing.
        return ActionSheetItem(
            action = R.string.more_option_edit_camp,
            icon = R.drawable.ic_action_edit)
      }
    }
  }
}
