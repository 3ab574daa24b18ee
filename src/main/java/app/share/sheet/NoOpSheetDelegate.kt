/*
 * Share callbacks in which every selection query answers false and hitting the limit shows
 * nothing, while a tap still reaches the sheet listener's item action without redrawing rows or
 * buttons.
 */
package app.share.sheet

import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.common.sharecontent.ShareContentModalBottomSheet
import app.share.ui.ShareCallbacks

class NoOpSheetDelegate(
    private val sheet: ShareContentModalBottomSheet
) : ShareCallbacks {

    override fun canAddConversation(): Boolean = false

    override fun isUserSelected(userId: Int): Boolean = false

    override fun isConversationSelected(conversationId: String): Boolean = false

    override fun onItemSelectionChanged(item: ShareContentActionSheetItem, isSelected: Boolean, position: Int) {
        // Just forward to the click listener without updating selection state
        sheet.sheetListener?.performItemAction(item)
    }

    /**
     * Reaching the limit shows no message here.
     */
    override fun onMaxReached() {}
}
