/*
 * Reads the discover screen's three navigation arguments out of a Bundle and fails fast when any
 * of them is absent. fromBundle checks each key in turn (isHashtag, then filterArgument, then
 * categoryId) and throws IllegalArgumentException at the first missing one.
 */
package app.discover.feed

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiscoverFragmentArgs(
    val isHashtag: Boolean,
    val filterArgument: String,
    val categoryId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoverFragmentArgs {
            bundle.setClassLoader(DiscoverFragmentArgs::class.java.classLoader)
            val bundleContainsKey = bundle.containsKey("isHashtag")
            val isHashtag: Boolean
            if (bundleContainsKey) {
                isHashtag = bundle.getBoolean("isHashtag")
            } else {
                throw IllegalArgumentException("Required argument \"isHashtag\" is missing and does not have an android:defaultValue")
            }
            val filterArgument: String?
            if (bundle.containsKey("filterArgument")) {
                filterArgument = bundle.getString("filterArgument")
                // A present key that maps to null is rejected too, because filterArgument is
                // non-null in the result.
                if (filterArgument == null) {
                    throw IllegalArgumentException("Argument \"filterArgument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterArgument\" is missing and does not have an android:defaultValue")
            }
            val categoryId: Int
            if (bundle.containsKey("categoryId")) {
                categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding isHashtag=true, filterArgument="x" and categoryId=3
            // yields DiscoverFragmentArgs(true, "x", 3).
            return DiscoverFragmentArgs(isHashtag, filterArgument, categoryId)
        }
    }
}
