/*
 * A share sheet row whose itemType decides whether it is a user, a conversation or an option
 * entry. A null isSelected marks the row as not selectable, and toggling keeps it null. update
 * takes over selection and type from another row, and toItemConversation turns the row into an
 * ItemConversation.
 */
package com.selrevel.refactor.common.sharecontent

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.sheet.recycler.SheetItem
import app.sheet.recycler.TypeFactory
import com.selrevel.model.ConversationType
import com.selrevel.model.ItemConversation

@Keep
data class ShareContentActionSheetItem(
    val firstAvatar: String = "",
    val secondAvatar: String? = null,
    val name: String = "",
    val description: String? = null,
    @StringRes val nameId: Int? = null,
    @DrawableRes val drawableId: Int? = null,
    @DrawableRes val drawableDisableId: Int? = null,
    var isSelected: Boolean? = null,
    var itemType: ShareContentItemType
) : SheetItem {

    val isGroup: Boolean
        get() = itemType is ShareContentItemType.ItemConversation
    val isUser: Boolean
        get() = itemType is ShareContentItemType.ItemUser

    val isUserOrConversationType: Boolean
        get() = isGroup || isUser

    /**
     * Any type other than ItemUser and ItemConversation counts as an option.
     */
    fun isAnOptionItem(): Boolean = !isUser && !isGroup
    /**
     * firstAvatar "a" with secondAvatar null or "" gives true; an empty firstAvatar gives false.
     */
    fun hasOnlyOneAvatarToShow(): Boolean = firstAvatar.isNotEmpty() && secondAvatar.isNullOrEmpty()
    /**
     * true becomes false and false becomes true.
     */
    fun changeIsSelectedProperty() {
        isSelected?.let {
            isSelected = !it
        }
    }

    /**
     * An option row with isSelected true still returns false.
     */
    fun isConversationSelected(): Boolean = (isUserOrConversationType && isSelected == true)

    override fun type(typeFactory: TypeFactory): Int {
        return typeFactory.typeOfShareContentActionSheetItem(this)
    }

    override fun update(item: SheetItem) {
        // Throws ClassCastException for any other SheetItem type; name and avatars are not copied.
        isSelected = (item as ShareContentActionSheetItem).isSelected
        itemType = item.itemType
    }

    fun updateShareContentItemTypeSearch(isSearchEnable: Boolean) {
        // Only ItemMore types change; the flag is set on the type object itself.
        val itemMore = itemType as? ShareContentItemType.ItemMore

        itemMore?.apply {
            isEnable = isSearchEnable
        }
    }

    fun toItemConversation(): ItemConversation {
        // The user check runs first, and rows that are neither user nor group map to
        // ConversationType.Empty.
        val converzationType = when {
            isUser -> {
                ConversationType.User(
                    (itemType as ShareContentItemType.ItemUser).userId
                )
            }
            isGroup -> {
                val typeGroup = itemType as ShareContentItemType.ItemConversation
                ConversationType.Conversation(
                    typeGroup.conversationId,
                    typeGroup.usersId
                )
            }
            else -> {
                ConversationType.Empty
            }
        }
        return ItemConversation(name, firstAvatar, secondAvatar, converzationType)
    }
}
