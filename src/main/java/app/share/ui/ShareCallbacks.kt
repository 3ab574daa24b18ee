/*
 * Selection hooks that the share list's view holders call to read, change and cap which users and
 * conversations are selected.
 */
package app.share.ui

import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem

interface ShareCallbacks {
    fun isUserSelected(userId: Int): Boolean
    fun isConversationSelected(conversationId: String): Boolean
    fun canAddConversation(): Boolean
    fun onItemSelectionChanged(item: ShareContentActionSheetItem, isSelected: Boolean, position: Int)
    fun onMaxReached()
}
