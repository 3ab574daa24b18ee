/*
 * Wraps the single roomName argument of the room preview screen and rebuilds it from a Bundle,
 * rejecting a missing key or a null value with IllegalArgumentException.
 */
package app.ixnenor.preview

import android.os.Bundle
import androidx.navigation.NavArgs

public class PreviewRoomFragmentArgs(
  public val roomName: String
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreviewRoomFragmentArgs) return false
    if (roomName != other.roomName) return false
    return true
  }

  /**
   * Equal instances share a room name, so reusing the string's hash keeps hashCode consistent with
   * equals.
   */
  public override fun hashCode(): Int = roomName.hashCode()

  public override fun toString(): String = buildString {
    append("PreviewRoomFragmentArgs(")
    append("roomName=")
    append(roomName)
    append(")")
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreviewRoomFragmentArgs {
      bundle.classLoader = PreviewRoomFragmentArgs::class.java.classLoader
      val __roomName : String?
      if (bundle.containsKey("roomName")) {
        __roomName = bundle.getString("roomName")
        if (__roomName == null) {
          throw IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue")
      }
      return PreviewRoomFragmentArgs(__roomName)
    }
  }
}
