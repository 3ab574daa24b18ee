/*
 * Room entity and Gson model for a chat room's settings and the session user's state in it, keyed
 * by a string id.
 */
package app.chatroom.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Each serialized name equals its column name, though topic and chatroomIsVisible differ in
 * Kotlin; serviceStatus, lastViewedId and isChatroomVisible have SQL defaults matching their
 * Kotlin defaults ("empty", 0, false).
 */
@Entity(tableName = "chatroom_info")
data class ChatroomInformationModel(
    @PrimaryKey @SerializedName("id") val id: String = "",
    @ColumnInfo(name = "chatroomName") @SerializedName("chatroomName") val chatroomName: String = "",
    @ColumnInfo(name = "chatroomTopic") @SerializedName("chatroomTopic") val topic: String = "",
    @ColumnInfo(name = "chatroomStatus") @SerializedName("chatroomStatus") val chatroomStatus:String? = null,
    @ColumnInfo(name = "userStatus") @SerializedName("userStatus") val userStatus:String? = null,
    @ColumnInfo(name = "serviceStatus", defaultValue = "empty") @SerializedName("serviceStatus") val serviceStatus: String = "empty",
    @ColumnInfo(name = "masterModeratorId") @SerializedName("masterModeratorId") val masterModeratorId: Int? = null,
    @ColumnInfo(name = "masterModeratorUsername") @SerializedName("masterModeratorUsername") val masterModeratorUsername: String? = null,
    @ColumnInfo(name = "lastViewedId", defaultValue = "0") @SerializedName("lastViewedId") val lastViewedId: Int = 0,
    @ColumnInfo(name = "isChatroomVisible", defaultValue = "false") @SerializedName("isChatroomVisible") var chatroomIsVisible: Boolean = false,
)
