/*
 * Turns an action key string into the ActionSheetItem, made of text resource, icon and optional
 * tint, that is shown for that action in the options sheet.
 */
package app.lantaren.listeners

import app.common.actionsheet.ActionSheetItem
import com.selrevel.R

class MoreOptionFactory {

    fun createMoreOption(action: String): ActionSheetItem {
        // Only the report-room and end-room items get this red tint as a third argument; the
        // others use ActionSheetItem's two-argument form.
        val alertRedColor = R.color.color_alert_red
        // Unknown or misspelled keys do not fail; they fall back to the make-public item, so a
        // typo shows that option.
        return when (action) {
            "more_option_make_public" -> ActionSheetItem(R.string.make_room_public, R.drawable.ic_action_public)
            "more_option_enable_chatroom" -> ActionSheetItem(R.string.dv_room_option_enable_chatroom, R.drawable.ic_enable_chatroom)
            "more_option_disable_chatroom" -> ActionSheetItem(R.string.dv_room_option_disable_chatroom, R.drawable.ic_disable_chatroom)
            "more_option_report_room" -> ActionSheetItem(R.string.report_room, R.drawable.ic_action_report, alertRedColor)
            "more_option_end_room" -> ActionSheetItem(R.string.end_room, R.drawable.ic_action_close, alertRedColor)
            "more_option_change_room_title" -> ActionSheetItem(R.string.change_room_topic, R.drawable.ic_action_edit)
            "more_option_community_guidelines" -> ActionSheetItem(R.string.community_guidelines, R.drawable.ic_action_guidelines)
            "more_option_pin_link" -> ActionSheetItem(R.string.pin_link_dv_button_sheet, R.drawable.ic_pin_link)
            else -> ActionSheetItem(R.string.make_room_public, R.drawable.ic_action_public)
        }
    }
}
