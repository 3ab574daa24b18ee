/*
 * Carries the nine string values a chatroom screen is opened with and rebuilds them from a Bundle.
 * fromBundle reads the keys in the order the properties are declared and throws
 * IllegalArgumentException at the first key that is absent or holds null. A returned instance
 * therefore always has all nine values present. Being a data class, it also supplies equality,
 * copy and componentN over those values.
 */
package app.chatroom

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * fromBundle passes values to this constructor by position, so reordering these properties without
 * reordering that call would silently swap values between fields.
 */
data class ChatroomFragmentArgs(
  val chatroomId: String,
  val username: String,
  val action: String,
  val avatar: String,
  val host: String,
  val title: String,
  val userId: String,
  val channelName: String,
  val nickname: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatroomFragmentArgs {
      // The class loader is set before any read, so unparcelling the bundle's contents can resolve
      // classes through this app's loader rather than a default one.
      bundle.setClassLoader(ChatroomFragmentArgs::class.java.classLoader)
      val __chatroomId : String?
      if (bundle.containsKey("chatroomId")) {
        __chatroomId = bundle.getString("chatroomId")
        // containsKey is true for a key stored with an explicit null value, and getString then
        // returns null. This second check catches that case, which the presence test alone lets
        // through.
        if (__chatroomId == null) {
          throw IllegalArgumentException("Argument \"chatroomId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A key that is missing gets a different message from one that is present but null, so the
        // exception text shows which of the two happened.
        throw IllegalArgumentException("Required argument \"chatroomId\" is missing and does not have an android:defaultValue")
      }
      val __username : String?
      if (bundle.containsKey("username")) {
        __username = bundle.getString("username")
        if (__username == null) {
          throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
      }
      val __action : String?
      if (bundle.containsKey("action")) {
        __action = bundle.getString("action")
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      val __avatar : String?
      if (bundle.containsKey("avatar")) {
        __avatar = bundle.getString("avatar")
        if (__avatar == null) {
          throw IllegalArgumentException("Argument \"avatar\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatar\" is missing and does not have an android:defaultValue")
      }
      val __host : String?
      if (bundle.containsKey("host")) {
        __host = bundle.getString("host")
        if (__host == null) {
          throw IllegalArgumentException("Argument \"host\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"host\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __channelName : String?
      if (bundle.containsKey("channelName")) {
        __channelName = bundle.getString("channelName")
        if (__channelName == null) {
          throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
      }
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
      }
      // Every path that would leave a local null has already thrown. The compiler smart-casts all
      // nine locals to String here, so the non-null constructor accepts them.
      return ChatroomFragmentArgs(__chatroomId, __username, __action, __avatar, __host, __title,
          __userId, __channelName, __nickname)
    }
  }
}
