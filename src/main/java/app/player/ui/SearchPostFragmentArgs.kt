/*
 * Navigation arguments for the search post screen, rebuilt from a Bundle by fromBundle. postId,
 * filterId and userPostId are required non-null strings: a missing key or a null value throws
 * IllegalArgumentException. backToSearch is optional and falls back to false.
 */
package app.player.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchPostFragmentArgs(
    val postId: String,
    val filterId: String,
    val backToSearch: Boolean,
    val userPostId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchPostFragmentArgs {
            // Sets this class's loader on the bundle before any read, so its values are
            // unparcelled with the app's classes.
            bundle.setClassLoader(SearchPostFragmentArgs::class.java.getClassLoader())
            val backToSearch: Boolean
            val postId: String
            val filterId: String
            val userPostId: String
            // Keys are checked in the order postId, filterId, userPostId, so a bundle missing
            // several of them reports the first missing one in that order.
            if (bundle.containsKey("postId")) {
                postId = bundle.getString("postId")
                    ?: throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }

            if (bundle.containsKey("filterId")) {
                filterId = bundle.getString("filterId")
                    ?: throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
            }

            // This is the only key with a default; when it is absent, the result is false rather
            // than an error.
            if (bundle.containsKey("backToSearch")) {
                backToSearch = bundle.getBoolean("backToSearch")
            } else {
                backToSearch = false
            }

            if (bundle.containsKey("userPostId")) {
                userPostId = bundle.getString("userPostId")
                    ?: throw IllegalArgumentException("Argument \"userPostId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"userPostId\" is missing and does not have an android:defaultValue")
            }

            return SearchPostFragmentArgs(postId, filterId, backToSearch, userPostId)
        }
    }

}
