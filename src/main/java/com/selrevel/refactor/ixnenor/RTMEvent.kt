/*
 * Describes one RTM event with its type, optional payload, platform and sender, and carries it in
 * two forms. toOutgoingEvent serializes it as JSON through RTMNotification, while writeToParcel
 * and RTMEventCreator pass it between Android components as a Parcelable. Both parcel paths must
 * agree on field order: type name, data, platform, then a presence flag and senderId.
 */
package com.selrevel.refactor.ixnenor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
class RTMEvent(
    val type: EventTypes = EventTypes.DATA_USER,
    val data: Any? = null,
    val platform: String? = null,
    var senderId: Int? = -1
) : Parcelable {

    /**
     * Constant names go into the parcel as-is and are restored with valueOf, so renaming or
     * removing a constant breaks reading parcels that carry it; the JSON uses the lowercase name,
     * e.g. MOVE_TO_STAGE becomes move_to_stage.
     */
    enum class EventTypes {
        MOVE_TO_STAGE,
        MOVE_TO_AUDIENCE,
        PROMOTE_TO_MODERATOR,
        PROMOTE_TO_MASTER_MODERATOR,
        MUTE_USER,
        REMOVE_USER,
        HAS_MUTE_CHANNEL,
        CHANNEL_CLOSED,
        MOVED_TO_STAGE,
        RAISEHAND,
        DATA_USER,
        DATA_USER_LOCAL,
        UPDATE_USER_COUNT,
        UPDATE_USER_WEB_COUNT,
        LOWER_HAND,
        USER_JOIN,
        USER_LEFT,
        CHANGE_TOPIC,
        MAKE_ROOM_PUBLIC,
        RAISEHAND_OFF,
        RAISEHAND_ON,
        UPLOAD_AVATAR_LOCAL,
        LOVE,
        REMOVE_TO_MODERATOR,
        UPDATE_PERMISSION,
        REMOVE_MODERATOR_LOCAL,
        REMOVE_MASTER_MODERATOR_LOCAL,
        PROMOTE_MODERATOR_LOCAL,
        PROMOTE_MASTER_MODERATOR_LOCAL,
        RECONNECTED,
        GETUSERS,
        RECONNECTED_LOCAL,
        SHOW_REJOIN,
        EMOJI,
        EMOJI_LOCAL,
        GET_USER_INFORMATION_REQUEST,
        GET_USER_INFORMATION_RESPONSE,
        GET_ROOM_FROM_SERVICE_REQUEST,
        GET_ROOM_FROM_SERVICE_RESPONSE,
        DATA_MM,
        UNKNOWN,
        SHOW_PIN_LINK,
        HIDE_PIN_LINK,
        REQUEST_GET_PIN_LINK,
        RESPONSE_GET_PIN_LINK,
        REQUEST_POST_PIN_LINK,
        MOVE_TO_STAGE_DENIED,
        MOVE_TO_STAGE_ACCEPTED,
        REQUEST_SERVICE_STATUS,
        RESPONSE_SERVICE_STATUS_RUNNING,
        RESPONSE_SERVICE_STATUS_STOPPED,
        NOTIFY_DV_FLOATING_BAR_AVATARS_CHANGED,
        REQUEST_GET_USER_AVATARS,
        JOIN_CAMP,
        LEAVE_CAMP,
        ENABLE_CHATROOM,
        DISABLE_CHATROOM
    }

    /**
     * Transformar el evento de RTM al JSON de [RTMNotification]
     * */
    fun toOutgoingEvent(): String {
        // platform is always sent as ANDROID whatever the platform field holds, and senderId is
        // not included in the JSON.
        return Gson().toJson(
            RTMNotification(
                type = type.name.lowercase(), data = data, platform = "ANDROID"
            )
        )
    }

    override fun toString(): String {
        return type.name.lowercase()
    }

    /**
     * Soporte de parceling para los eventos de RTM
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // writeValue handles only types Parcel knows, such as strings, numbers, lists, maps and
        // Parcelables; any other data object makes it throw.
        parcel.writeValue(data)
        parcel.writeString(platform)
        // Marca 0/1 de presencia antes del valor de senderId
        if (senderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(senderId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RTMEvent> = RTMEventCreator()

        class RTMEventCreator : Parcelable.Creator<RTMEvent> {
            override fun createFromParcel(parcel: Parcel): RTMEvent {
                // Reads fields in write order; the flag int decides whether a second int follows,
                // e.g. 1 then 42 gives senderId 42, while a lone 0 gives null.
                return RTMEvent(
                    EventTypes.valueOf(parcel.readString()!!),
                    parcel.readValue(RTMEvent::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RTMEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
