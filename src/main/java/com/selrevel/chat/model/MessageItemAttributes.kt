/*
 * Holds one chat message's decoded attributes, including a nested reply message, media, invited
 * users, love counts and a graph; only createdAt lacks a default. isGroupConversation and
 * shouldShowHeaderLabel have no JSON key and are set only by updateConversationTypeAndHeaderLabel.
 * That method compares this message's userId with the user ids of its neighbours. Until it runs,
 * shouldShowHeaderLabel stays null.
 */
package com.selrevel.chat.model

import java.util.ArrayList

import unnamed.JsonKey
import unnamed.ChatUser

data class MessageItemAttributes(
    @JsonKey("created_at") val createdAt: String,
    @JsonKey("user_id") val userId: Int = -1,
    @JsonKey("text") val text: String = "",
    @JsonKey("status") val status: String = "",
    @JsonKey("message") val message: MessageItem? = null,
    @JsonKey("media") val media: MessageMedia? = null,
    @JsonKey("invited_by") val invitedBy: ChatUser? = null,
    @JsonKey("users") val invitedUsers: ArrayList<ChatUser>? = null,
    @JsonKey("user") var user: ChatUser? = null,
    @JsonKey("empty") val empty: Boolean? = null,
    @JsonKey("approved") val approved: Boolean? = null,
    @JsonKey("accepted") val accepted: Boolean? = null,
    @JsonKey("loves_count") var lovesCount: Int = 0,
    @JsonKey("sent_loves") var sentLoves: Int = 0,
    @JsonKey("graph") var graph: MessageVertical? = null,
    var isGroupConversation: Boolean = false,
    var shouldShowHeaderLabel: Boolean? = null
) {

    /**
     * Stores whether the conversation is a group conversation and decides
     * whether the header label is shown for this message.
     *
     * @param isGroup     whether the conversation is a group conversation
     * @param prevUserId  the user_id of the previous message, if any
     * @param nextUserId  the user_id of the next message, if any
     */
    fun updateConversationTypeAndHeaderLabel(isGroup: Boolean, prevUserId: Int?, nextUserId: Int?) {
        isGroupConversation = isGroup
        // Outside group conversations the label is never shown, whatever the neighbours are.
        if (!isGroup) {
            shouldShowHeaderLabel = false
            return
        }

        // These flags compare raw ids and are read only in the branch where both neighbours exist.
        val userIsCurrentUser = userId == prevUserId
        val userIsOtherUser = userId == nextUserId
        val participantsAreSame = prevUserId == nextUserId
        if (prevUserId != null && nextUserId != null) {
            when {
                participantsAreSame -> {
                    // Both neighbouring messages come from the same user
                    shouldShowHeaderLabel = !userIsCurrentUser
                }
                // This branch is reached only when prev and next differ: prev 5, next 8 and userId
                // 5 give true.
                userIsCurrentUser -> {
                    shouldShowHeaderLabel = true
                }
                // prev 5, next 8 and userId 8 give false; any other userId falls through to the
                // else branch.
                userIsOtherUser -> {
                    shouldShowHeaderLabel = false
                }
                else -> {
                    shouldShowHeaderLabel = true
                }
            }
        } else if (prevUserId == null && nextUserId == null) {
            // No neighbouring messages: always show the label
            shouldShowHeaderLabel = true
        } else if (prevUserId == null) {
            // Only the next neighbour exists: next 5 with userId 5 hides the label, and next 6
            // shows it.
            shouldShowHeaderLabel = !(nextUserId != null && nextUserId == this.userId)
        } else {
            // Only the previous neighbour exists, so the label is shown regardless of the ids.
            shouldShowHeaderLabel = true
        }
    }
}
