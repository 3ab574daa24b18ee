/*
 * Sealed set of share-sheet entry kinds: objects for fixed actions, and data classes that carry a
 * user id, a conversation id with member ids, or an enabled flag.
 */
package com.selrevel.refactor.common.sharecontent

import androidx.annotation.Keep

@Keep
sealed class ShareContentItemType {
    object ItemNewConversation : ShareContentItemType()
    object ItemCopyLink : ShareContentItemType()
    object ItemInvite : ShareContentItemType()
    /**
     * userId is -1 when no user is given.
     */
    data class ItemUser(var userId: Int = -1) : ShareContentItemType()
    data class ItemConversation(var conversationId: String = "", var usersId: List<Int> = arrayListOf()) : ShareContentItemType()
    data class ItemSearch(var isEnable: Boolean = true) : ShareContentItemType()
    data class ItemMore(var isEnable: Boolean = true) : ShareContentItemType()
    object ItemDivider : ShareContentItemType()
    object ItemSave : ShareContentItemType()

}
