/*
 * Handles a click on an already selected conversation. It removes the conversation from the view
 * model's selection, clears the selected flag on the matching row of the content adapter, then
 * refreshes the selected-items adapter and the fragment's button visibility. The conversation is
 * removed by equality with the clicked item, while the content row is found by comparing share
 * item types through JsonParser.
 */
package app.share.ui

import app.chat.listeners.JsonParser
import app.conversation.adapter.ConversationClickListener2
import com.selrevel.model.ConversationType
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.selrevel.share.ShareContentUserFragment

class ShareConversationRemover(
  private val fragment: ShareContentUserFragment
) : ConversationClickListener2 {

  override fun onConversationClicked(conversation: ItemConversation) {
    val selectedConversation = fragment.viewModel.selectedConversations.find { item ->
      item == conversation
    }
    selectedConversation?.let {
      fragment.viewModel.selectedConversations.remove(it)
    }

    // Unmark the matching entry in the content list
    fragment.adapter?.let { contentAdapter ->
      val shareItem = conversation.toShareContentItem()

      when (val type = conversation.type) {
        is ConversationType.Conversation -> {
          // Only a Conversation with exactly one user id clears a content row; any other size
          // leaves the content list unchanged.
          if (type.usersId.size == 1) {
            contentAdapter.items
                .find {
                  JsonParser.isSameShareItem(
                      it.itemType,
                      shareItem.itemType
                  )
                }
                ?.isSelected=false
            contentAdapter.notifyDataSetChanged()
          }
        }
        is ConversationType.User -> {
          contentAdapter.items
              .find {
                JsonParser.isSameShareItem(
                    it.itemType,
                    shareItem.itemType
                )
              }
              ?.isSelected = false
          contentAdapter.notifyDataSetChanged()
        }
        else -> {}
      }
    }

    // toList passes a copy, so the adapter does not hold the mutable selection list itself.
    fragment.adapterSelected.submitConversations(
        fragment.viewModel.selectedConversations.toList()
    )
    fragment.adapterSelected.notifyDataSetChanged()
    fragment.updateButtonVisibility()
  }
}
