/*
 * Keeps share selection in the fragment's view-model list selectedConversations: the queries read
 * that list, and onItemSelectionChanged adds or removes an entry, refreshes that row and then the
 * fragment's button container.
 */
package app.share.ui

import android.widget.Toast
import com.selrevel.R
import com.selrevel.model.ConversationType
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment

class ShareCallbacksImpl(val fragment: ShareContentConversationFragment) : ShareCallbacks {
    override fun isUserSelected(userId: Int): Boolean {
        // A user counts as selected either directly as a User entry or as a Conversation entry
        // whose only member is that user, so a one-to-one chat and its user match each other.
        return fragment.viewModel.selectedConversations.any { itemConversation ->
            (itemConversation.type is ConversationType.Conversation && itemConversation.type.usersId.size == 1 && itemConversation.type.usersId[0] == userId) || (itemConversation.type is ConversationType.User && itemConversation.type.id == userId)
        }
    }

    override fun isConversationSelected(conversationId: String): Boolean {
        return fragment.viewModel.selectedConversations.any { item -> item.compareById(conversationId) }
    }

    /**
     * Caps the selection at 10 entries, so with 10 already chosen this returns false.
     */
    override fun canAddConversation(): Boolean {
        return fragment.viewModel.selectedConversations.size < 10
    }

    override fun onItemSelectionChanged(item: ShareContentActionSheetItem, isSelected: Boolean, position: Int) {
        if (!isSelected) {
            val itemConversation = fragment.viewModel.selectedConversations.find { itemConversation -> itemConversation.compareById(item.toItemConversation()) }

            if (itemConversation != null) {
                fragment.viewModel.selectedConversations.remove(itemConversation)
            }
            fragment.adapter?.notifyItemChanged(position)
        } else {
            fragment.viewModel.selectedConversations.add(item.toItemConversation())
            fragment.adapter?.notifyItemChanged(position)
        }
        fragment.updateButtonContainer()
    }

    override fun onMaxReached() {
        // The "10" in the message is passed separately and must match the cap in
        // canAddConversation.
        Toast.makeText(
            fragment.context,
            fragment.getString(
                R.string.share_content_reach_max_conversations,
                "10"
            ),
            Toast.LENGTH_LONG
        ).show()
    }
}
