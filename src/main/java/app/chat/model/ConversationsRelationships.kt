/*
 * Gson model grouping the data tied to a conversation: its channel name, users and pending users,
 * presence entries, the conversation item, the number of invitations left and the ids of followed
 * users. Every field is var and can be replaced after parsing.
 */
package app.chat.model

import com.selrevel.chat.model.Presence
import com.google.gson.annotations.SerializedName

data class ConversationsRelationships(
    @SerializedName("channel_name") var channelName: String,
    @SerializedName("users") var users: List<ChatUser>,
    @SerializedName("conversation") var conversation: ConversationItem,
    @SerializedName("presence") var presence: List<Presence>,
    @SerializedName("pending_users") var pendingUsers: List<ChatUser>,
    @SerializedName("invitations_left") var invitationsLeft: Int,
    @SerializedName("followed_user_ids") var followedUserIds: ArrayList<Int>,
)
