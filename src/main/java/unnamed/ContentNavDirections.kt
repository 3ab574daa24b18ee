package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevel.R

/**
 * From a profile content tile to its post (the landing graph's action_global_postActivity):
 * PostActivity reads "post_id"; the other flags travel with it as extras.
 */
data class ContentNavDirections(
    val isFromFeed: Boolean,
    val isImage: Boolean,
    val isRevealShow: Boolean,
    val postId: Int,
    val location: String,
    val isExclusive: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_postActivity

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isFromFeed", isFromFeed)
            putBoolean("isImage", isImage)
            putBoolean("isRevealShow", isRevealShow)
            putInt("post_id", postId)
            putString("location", location)
            putBoolean("isExclusive", isExclusive)
        }
}
