/*
 * Room entity and Gson model for a chat room member, keyed by an integer id that defaults to -1.
 */
package app.chatroom.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only isMuted and userAction are var, so they can change in place; the property updated maps to
 * column and JSON key updatedAt.
 */
@Entity(tableName = "chatroom_users")
data class ChatroomUserModel(
    @PrimaryKey @SerializedName("id") val id: Int = -1,
    @ColumnInfo(name = "avatar") @SerializedName("avatar") val avatar: String = "",
    @ColumnInfo(name = "nickname") @SerializedName("nickname") val nickname: String = "",
    @ColumnInfo(name = "isMuted", defaultValue = "false") @SerializedName("isMuted") var isMuted: Boolean = false,
    @ColumnInfo(name = "updatedAt") @SerializedName("updatedAt") val updated: String = "",
    @ColumnInfo(name = "userAction", defaultValue = "") @SerializedName("userAction")  var userAction: String = ""
)
