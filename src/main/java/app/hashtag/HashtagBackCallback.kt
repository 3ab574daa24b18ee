/*
 * Back press pops the hashtag activity's navigation stack, or finishes the activity when no
 * earlier destination remains; the callback starts enabled.
 */
package app.hashtag

import androidx.activity.OnBackPressedCallback
import com.selrevel.refactor.hashtag.HashtagExplorerActivity

class HashtagBackCallback(private val activity: HashtagExplorerActivity) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (activity.navController.previousBackStackEntry == null) {
            activity.finish()
            return
        }
        activity.navController.popBackStack()
    }

}
