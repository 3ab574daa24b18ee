/*
 * Implements ShareCallbacks for the share fragment, with the view model's selectedConversations
 * list as the single record of what is picked. A selection change adds or removes a conversation,
 * resubmits a copy to the selected-items adapter and refreshes button visibility. The lookup
 * methods report whether a user or conversation is already picked.
 */
package app.share.ui

import android.widget.Toast
import com.selrevel.R
import com.selrevel.model.ConversationType
import com.selrevel.refactor.common.sharecontent.ShareContentActionSheetItem
import com.selrevel.refactor.selrevel.share.ShareContentUserFragment

class ShareUserCallbacks(
  private val fragment: ShareContentUserFragment
) : ShareCallbacks {

  // At most 10 conversations can be selected
  override fun canAddConversation(): Boolean {
    // The check runs before the add, so with 9 selected the add is allowed and brings the count to
    // 10.
    return fragment.viewModel.selectedConversations.size <= 9
  }

  override fun isUserSelected(userId: Int): Boolean {
    return fragment.viewModel.selectedConversations.find {
      // A user counts as selected either through a Conversation whose only user id matches or
      // through a User entry with that id.
      if (it.type is ConversationType.Conversation) {
        if (it.type.usersId.size == 1 && it.type.usersId[0] == userId) {
          return@find true
        }
      } else if (it.type is ConversationType.User) {
        if (it.type.id == userId) {
          return@find true
        }
      }

      false
    } != null
  }

  override fun isConversationSelected(conversationId: String): Boolean {
    return fragment.viewModel.selectedConversations.find { it.compareById(conversationId) } != null
  }

  override fun onItemSelectionChanged(
    item: ShareContentActionSheetItem,
    isSelected: Boolean,
    position: Int
  ) {
    if (!isSelected) {
      // The item is converted again for each list element, and matching is by id rather than
      // equality.
      val selectedConversation = fragment.viewModel.selectedConversations.find {
        val itemConversation = item.toItemConversation()
        it.compareById(itemConversation)
      }

      selectedConversation?.let { fragment.viewModel.selectedConversations.remove(it) }
      fragment.adapterSelected.submitConversations(
          fragment.viewModel.selectedConversations.toList()
      )
    } else {
      fragment.viewModel.selectedConversations.add(item.toItemConversation())
      fragment.adapterSelected.submitConversations(
          fragment.viewModel.selectedConversations.toList()
      )
    }
    fragment.adapterSelected.notifyDataSetChanged()
    fragment.updateButtonVisibility()
  }

  override fun onMaxReached() {
    Toast.makeText(
        fragment.context,
        fragment.getString(R.string.share_content_reach_max_conversations, "10"),
        Toast.LENGTH_LONG
    ).show()
  }
}
