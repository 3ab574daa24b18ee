/*
 * Holds the conversation id a navigation destination needs, read from a Bundle under the key
 * "conv_id".
 */
package app.chat.mediaselector

import android.os.Bundle
import androidx.navigation.NavArgs

data class MediaSelectorFragmentArgs(
    val convId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaSelectorFragmentArgs {
            bundle.classLoader = MediaSelectorFragmentArgs::class.java.classLoader
            val __convId : String?
            if (bundle.containsKey("conv_id")) {
                __convId = bundle.getString("conv_id")
                // A key that is present but holds null is rejected just like a missing key, so
                // every returned object has a non-null id.
                if (__convId == null) {
                    throw IllegalArgumentException("Argument \"conv_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conv_id\" is missing and does not have an android:defaultValue")
            }
            return MediaSelectorFragmentArgs(__convId)
        }
    }
}
