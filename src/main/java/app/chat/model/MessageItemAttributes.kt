/*
 * Holds the body of one message: four required fields followed by optional nested data that
 * defaults to null, all bound to JSON keys through SerializedName. The message field holds another
 * MessageItem, so one message can embed another, and the Topic fields carry an inviter, invited
 * users and a single user.
 */
package app.chat.model

import app.gallery.model2.Topic
import com.google.gson.annotations.SerializedName

data class MessageItemAttributes(@SerializedName("created_at") val createdAt: String,
                                 @SerializedName("user_id") val userId: Int,
                                 @SerializedName("text") val text: String,
                                 @SerializedName("status") val status: String,
                                 @SerializedName("message") val message: MessageItem? = null,
                                 @SerializedName("media") val media: MessageMedia? = null,
                                 @SerializedName("invited_by") val invitedBy: Topic? = null,
                                 @SerializedName("users") val invitedUsers: ArrayList<Topic>? = null,
                                 @SerializedName("user") val user: Topic? = null,
                                 @SerializedName("empty") val empty: Boolean? = null,
                                 @SerializedName("approved") val approved: Boolean? = null,
                                 @SerializedName("accepted") val accepted: Boolean? = null)
