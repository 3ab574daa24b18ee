/*
 * Holds the conversationId and isPreview navigation arguments for the details screen and rebuilds
 * them from a Bundle. fromBundle throws IllegalArgumentException when either key is absent, or
 * when conversationId is present but null.
 */
package app.chat.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailsFragmentArgs(
    @JvmField
    val conversationId: String,
    @JvmField
    val isPreview: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsFragmentArgs {
            // The class loader is set before any value is read, so the Bundle can rebuild its
            // contents with this module's classes.
            bundle.setClassLoader(DetailsFragmentArgs::class.java.classLoader)
            val __conversationId : String?
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId")
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __isPreview : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide an absent argument behind a valid-looking value.
            if (bundle.containsKey("isPreview")) {
                __isPreview = bundle.getBoolean("isPreview")
            } else {
                throw IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue")
            }
            return DetailsFragmentArgs(__conversationId, __isPreview)
        }
    }
}
