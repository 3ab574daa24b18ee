package app.share.sheet

import com.selrevel.model.ItemConversation
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem

/**
 * Interface for coordinating share sheet state and actions.
 * Implemented by [ShareActionHandler].
 */
interface ShareSheetController {
    // Conversation selection state
    fun hasRoomForMore(): Boolean
    fun containsConversation(userId: Int): Boolean
    fun containsConversationId(id: String): Boolean
    fun getConversationCount(): Int

    // Sheet actions
    fun performItemAction(item: ShareContentActionSheetItem)
    fun onSheetClosed()
    /**
     * Hands the chosen recipients to the host and then clears the selection, so the next open of
     * the sheet starts empty.
     */
    fun shareToConversations(list: Array<ItemConversation>, searchText: String?)
    fun onSheetVisibilityChanged(isVisible: Boolean)
}
