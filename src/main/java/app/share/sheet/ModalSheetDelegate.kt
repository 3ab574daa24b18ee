/*
 * Adapts the modal sheet's share callbacks onto the sheet's optional listener. Selection queries
 * read the listener and answer false when it is absent. A selection change runs the item action,
 * then redraws that row and the buttons.
 */
package app.share.sheet

import android.widget.Toast
import com.selrevel.R
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentModalBottomSheet
import app.share.ui.ShareCallbacks

/**
 * Callbacks implementation for the modal share sheet variant.
 * Forwards actions to the host sheet's click listener and manages selection state.
 */
class ModalSheetDelegate(
    private val sheet: ShareContentModalBottomSheet
) : ShareCallbacks {

    override fun canAddConversation(): Boolean =
        sheet.sheetListener?.hasRoomForMore() ?: false

    override fun isUserSelected(userId: Int): Boolean =
        sheet.sheetListener?.containsConversation(userId) ?: false

    override fun isConversationSelected(conversationId: String): Boolean =
        sheet.sheetListener?.containsConversationId(conversationId) ?: false

    override fun onItemSelectionChanged(item: ShareContentActionSheetItem, isSelected: Boolean, position: Int) {
        // The action runs first, so the redrawn row and the button visibility reflect the updated
        // selection.
        sheet.sheetListener?.performItemAction(item)
        sheet.conversationAdapter.notifyItemChanged(position)
        sheet.updateButtonsVisibility()
    }

    override fun onMaxReached() {
        // The count in the message is the fixed text "10", not a value read from any limit.
        Toast.makeText(
            sheet.context,
            sheet.getString(
                R.string.share_content_reach_max_conversations,
                "10"
            ),
            Toast.LENGTH_LONG
        ).show()
    }
}
