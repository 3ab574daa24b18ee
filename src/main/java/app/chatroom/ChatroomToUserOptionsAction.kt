/*
 * Navigation directions that carry a room, the session user, the clicked user and a flag to the
 * destination in actionId. The arguments getter builds a new Bundle on each access. It stores each
 * object under its property name, as Parcelable or as Serializable depending on which interface
 * its declared class implements, and throws if the class implements neither.
 */
package app.chatroom

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import java.io.Serializable

data class ChatroomToUserOptionsAction(
  val room: Room,
  val sessionUser: AgoraUser,
  val clickedUser: AgoraUser,
  val fromChatroom: Boolean
) : NavDirections {
  /**
   * Returns action destination id
   */
  override val actionId: Int
    get() = R.id.action_chatroomFragment_to_roomUserOptionsBottomSheet

  /**
   * Returns action arguments
   */
  override val arguments: Bundle
    get() {
    val bundle = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable. The check is made on the declared class, not on the runtime object.
    if (Parcelable::class.java.isAssignableFrom(Room::class.java)) {
      bundle.putParcelable("room", this.room as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Room::class.java)) {
      bundle.putSerializable("room", this.room as Serializable)
    } else {
      throw UnsupportedOperationException(Room::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    // The session user and the clicked user are both AgoraUser, so they always take the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(AgoraUser::class.java)) {
      bundle.putParcelable("sessionUser", this.sessionUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AgoraUser::class.java)) {
      bundle.putSerializable("sessionUser", this.sessionUser as Serializable)
    } else {
      throw UnsupportedOperationException(AgoraUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(AgoraUser::class.java)) {
      bundle.putParcelable("clickedUser", this.clickedUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AgoraUser::class.java)) {
      bundle.putSerializable("clickedUser", this.clickedUser as Serializable)
    } else {
      throw UnsupportedOperationException(AgoraUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    // A primitive flag needs no interface check.
    bundle.putBoolean("fromChatroom", this.fromChatroom)
    return bundle
    }

  /**
   * The text starts with ActionChatroomFragmentToRoomUserOptionsBottomSheet rather than this
   * class's name, and lists the properties in declaration order.
   */
  override fun toString(): String {
    return "ActionChatroomFragmentToRoomUserOptionsBottomSheet(room=" + room +
        ", sessionUser=" + sessionUser + ", clickedUser=" + clickedUser +
        ", fromChatroom=" + fromChatroom + ")"
  }
}
