/*
 * Carries the moderator options sheet's arguments: a room name, one AgoraUser and the users with
 * raised hands. fromBundle reads them back from a Bundle by key, in field order, and throws at the
 * first key that is absent or holds null, so a returned instance always has all three set.
 */
package app.ixnenor.moderator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import java.io.Serializable

class ModeratorOptionsBottomSheetArgs(
    public val roomName: String,
    public val user: AgoraUser,
    public val raisedHandUsers: Array<AgoraUser>
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ModeratorOptionsBottomSheetArgs) return false
    if (roomName != other.roomName) return false
    if (user != other.user) return false
    if (raisedHandUsers != other.raisedHandUsers) return false
    return true
  }

  /**
   * Folds the field hashes with multiplier 31, wrapping on Int overflow: with hashes 1, 2 and 3
   * the result is 31*(31*1+2)+3 = 1026. The array is hashed by its contents.
   */
  public override fun hashCode(): Int {
    var result = roomName.hashCode()
    result = 31 * result + user.hashCode()
    result = 31 * result + raisedHandUsers.contentHashCode()
    return result
  }

  public override fun toString(): String = buildString {
    append("ModeratorOptionsBottomSheetArgs(")
    append("roomName=")
    append(roomName)
    append(", ")
    append("user=")
    append(user)
    append(", ")
    append("raisedHandUsers=")
    append(raisedHandUsers.contentToString())
    append(")")
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ModeratorOptionsBottomSheetArgs {
      // The class loader is set before any read so the AgoraUser values stored in the bundle can
      // be rebuilt from this app's classes.
      bundle.classLoader = ModeratorOptionsBottomSheetArgs::class.java.classLoader
      val __roomName : String?
      if (bundle.containsKey("roomName")) {
        __roomName = bundle.getString("roomName")
        if (__roomName == null) {
          throw IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue")
      }
      val __user : AgoraUser?
      if (bundle.containsKey("user")) {
        // This test depends only on the AgoraUser type, so in a given build it either always
        // passes or always throws, even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(AgoraUser::class.java) ||
            Serializable::class.java.isAssignableFrom(AgoraUser::class.java)) {
          __user = bundle.get("user") as AgoraUser?
        } else {
          throw UnsupportedOperationException(AgoraUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      val __raisedHandUsers : Array<AgoraUser>?
      if (bundle.containsKey("raisedHandUsers")) {
        // The stored array has Parcelable elements, so it is copied one by one into an
        // Array<AgoraUser>. Any element that is not an AgoraUser throws ClassCastException, and an
        // empty array is accepted as an empty list.
        val __raisedHandUsersRaw = bundle.getParcelableArray("raisedHandUsers")
        if (__raisedHandUsersRaw != null) {
          __raisedHandUsers = Array<AgoraUser>(__raisedHandUsersRaw.size) {
              __raisedHandUsersRaw[it] as AgoraUser
          }
        } else {
          __raisedHandUsers = null
        }
        if (__raisedHandUsers == null) {
          throw IllegalArgumentException("Argument \"raisedHandUsers\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"raisedHandUsers\" is missing and does not have an android:defaultValue")
      }
      return ModeratorOptionsBottomSheetArgs(__roomName, __user, __raisedHandUsers)
    }
  }
}
