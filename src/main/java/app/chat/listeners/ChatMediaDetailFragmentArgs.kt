/*
 * Holds the navigation arguments media and isVideo and rebuilds them from a Bundle, throwing
 * IllegalArgumentException when either key is absent or media is null.
 */
package app.chat.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatMediaDetailFragmentArgs(
  val media: String,
  val isVideo: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatMediaDetailFragmentArgs {
      // Setting the class loader before any read lets the bundle unparcel values using this app's
      // classes.
      bundle.classLoader = ChatMediaDetailFragmentArgs::class.java.classLoader
      val __media : String?
      if (bundle.containsKey("media")) {
        __media = bundle.getString("media")
        if (__media == null) {
          throw IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue")
      }
      val __isVideo : Boolean
      // containsKey is checked first because getBoolean returns false for a missing key, which
      // would hide its absence.
      if (bundle.containsKey("isVideo")) {
        __isVideo = bundle.getBoolean("isVideo")
      } else {
        throw IllegalArgumentException("Required argument \"isVideo\" is missing and does not have an android:defaultValue")
      }
      return ChatMediaDetailFragmentArgs(__media, __isVideo)
    }
  }
}
