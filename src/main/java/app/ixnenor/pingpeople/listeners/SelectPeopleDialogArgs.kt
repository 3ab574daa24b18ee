/*
 * Holds the room, link and camp id passed to a dialog and rebuilds them from a Bundle. fromBundle
 * reads room, then link, then campId, and throws IllegalArgumentException at the first key that is
 * absent or holds null, so no partly filled instance is returned.
 */
package app.ixnenor.pingpeople.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import java.io.Serializable

public class SelectPeopleDialogArgs(
  public val room: Room,
  public val link: String,
  public val campId: String
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectPeopleDialogArgs) return false
    if (room != other.room) return false
    if (link != other.link) return false
    if (campId != other.campId) return false
    return true
  }

  /**
   * Combines the hashes as 31*(31*room+link)+campId with Int wraparound; for hashes 0, 1 and 2
   * this gives 31*1+2 = 33.
   */
  public override fun hashCode(): Int {
    var result = room.hashCode()
    result = 31 * result + link.hashCode()
    result = 31 * result + campId.hashCode()
    return result
  }

  public override fun toString(): String = buildString {
    append("SelectPeopleDialogArgs(")
    append("room=")
    append(room)
    append(", ")
    append("link=")
    append(link)
    append(", ")
    append("campId=")
    append(campId)
    append(")")
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectPeopleDialogArgs {
      // Set before reading so the stored Room can be rebuilt with this app's classes.
      bundle.classLoader = SelectPeopleDialogArgs::class.java.classLoader
      val __room : Room?
      if (bundle.containsKey("room")) {
        // Room must be Parcelable or Serializable for the bundle to hand it back; otherwise
        // UnsupportedOperationException is thrown even though the key is present.
        if (Parcelable::class.java.isAssignableFrom(Room::class.java) ||
            Serializable::class.java.isAssignableFrom(Room::class.java)) {
          // bundle.get returns the stored object untyped. The nullable cast lets a stored null
          // reach the explicit check below, while a value of another type throws
          // ClassCastException.
          __room = bundle.get("room") as Room?
        } else {
          throw UnsupportedOperationException(Room::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__room == null) {
          throw IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"room\" is missing and does not have an android:defaultValue")
      }
      val __link : String?
      if (bundle.containsKey("link")) {
        // Android's getString yields null both for a stored null and for a value of another type,
        // so either case ends in the non-null error.
        __link = bundle.getString("link")
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
      }
      val __campId : String?
      if (bundle.containsKey("campId")) {
        __campId = bundle.getString("campId")
        if (__campId == null) {
          throw IllegalArgumentException("Argument \"campId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"campId\" is missing and does not have an android:defaultValue")
      }
      return SelectPeopleDialogArgs(__room, __link, __campId)
    }
  }
}
