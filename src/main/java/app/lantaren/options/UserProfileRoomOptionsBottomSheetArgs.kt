/*
 * Holds the navigation arguments of the user-profile options sheet and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and throws IllegalArgumentException for a missing or
 * null required value, so room, sessionUser and clickedUser are never null in a built instance.
 * fromChatroom is the only optional key and defaults to false.
 */
package app.lantaren.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import java.io.Serializable

data class UserProfileRoomOptionsBottomSheetArgs(
    val room: Room,
    val sessionUser: AgoraUser,
    val clickedUser: AgoraUser,
    val fromChatroom: Boolean
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileRoomOptionsBottomSheetArgs {
            // The class loader is set before any read so that Parcelable values of app classes can
            // be unmarshalled from the bundle.
            bundle.setClassLoader(UserProfileRoomOptionsBottomSheetArgs::class.java.classLoader)
            val __room : Room?
            if (bundle.containsKey("room")) {
                // The check looks at Room's class rather than the stored value, so it gives the
                // same result for every bundle. A stored value of another type instead fails the
                // cast below with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Room::class.java) ||
                    Serializable::class.java.isAssignableFrom(Room::class.java)) {
                    __room = bundle.get("room") as Room?
                } else {
                    throw UnsupportedOperationException(Room::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own error, distinct from the
                // missing-key error below.
                if (__room == null) {
                    throw IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"room\" is missing and does not have an android:defaultValue")
            }
            val __sessionUser : AgoraUser?
            if (bundle.containsKey("sessionUser")) {
                // sessionUser and then clickedUser go through the same presence, type and null
                // checks as room.
                if (Parcelable::class.java.isAssignableFrom(AgoraUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(AgoraUser::class.java)) {
                    __sessionUser = bundle.get("sessionUser") as AgoraUser?
                } else {
                    throw UnsupportedOperationException(AgoraUser::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sessionUser == null) {
                    throw IllegalArgumentException("Argument \"sessionUser\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionUser\" is missing and does not have an android:defaultValue")
            }
            val __clickedUser : AgoraUser?
            if (bundle.containsKey("clickedUser")) {
                if (Parcelable::class.java.isAssignableFrom(AgoraUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(AgoraUser::class.java)) {
                    __clickedUser = bundle.get("clickedUser") as AgoraUser?
                } else {
                    throw UnsupportedOperationException(AgoraUser::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__clickedUser == null) {
                    throw IllegalArgumentException("Argument \"clickedUser\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clickedUser\" is missing and does not have an android:defaultValue")
            }
            val __fromChatroom : Boolean
            // A present key holding a non-boolean value also reads as false, because getBoolean
            // falls back to its default on a type mismatch.
            if (bundle.containsKey("fromChatroom")) {
                __fromChatroom = bundle.getBoolean("fromChatroom")
            } else {
                __fromChatroom = false
            }
            // Arguments are passed in constructor order: room, sessionUser, clickedUser,
            // fromChatroom.
            return UserProfileRoomOptionsBottomSheetArgs(__room, __sessionUser, __clickedUser,
                    __fromChatroom)
        }
    }
}
