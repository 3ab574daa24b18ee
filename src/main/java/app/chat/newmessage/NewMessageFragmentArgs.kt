/*
 * Navigation arguments for the new-message screen, holding an optional group id that defaults to
 * an empty string.
 */
package app.chat.newmessage

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewMessageFragmentArgs(
    val groupId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewMessageFragmentArgs {
            bundle.classLoader = NewMessageFragmentArgs::class.java.classLoader
            // A missing key falls back to "", but a key present with a null value throws
            // IllegalArgumentException; for example, groupId "g1" gives "g1" and an empty bundle
            // gives "".
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __groupId = ""
            }
            return NewMessageFragmentArgs(
                groupId = __groupId
            )
        }
    }
}
