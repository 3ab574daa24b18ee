/*
 * Keeps the twenty views of one comment row from a PostCommentViewItemBinding so callers reach
 * them directly. The constructor passes the binding root to RecyclerView.ViewHolder, and the init
 * block copies each view into a field, so every lateinit field is set once the holder exists. It
 * extends RecyclerView.ViewHolder directly rather than BaseViewHolder, so it does not fit where a
 * BaseViewHolder is expected. The companion binding is a separate shared field that the init block
 * does not read, because the constructor parameter takes precedence inside init.
 */
package app.discover.click

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.databinding.PostCommentViewItemBinding
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.selrevel.utils.customviews.CustomViewUser

class CommentViewHolder(binding: PostCommentViewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var container: ConstraintLayout
        lateinit var swipeLayout: SwipeRevealLayout
        lateinit var userImage: ImageView
        lateinit var usernameView: CustomViewUser
        lateinit var postUsername: TextView
        lateinit var loveImage: ImageView
        lateinit var infoContainer: RelativeLayout
        lateinit var postTime: TextView
        lateinit var lovesQty: TextView
        lateinit var lovesTitle: TextView
        lateinit var divider: View
        lateinit var dividerSpacer: View
        lateinit var replyText: TextView
        lateinit var replyLeftText: TextView
        lateinit var replySeparator: View
        lateinit var pinnedImage: ImageView
        lateinit var replyExtraImage: ImageView
        lateinit var pinImage: ImageView
        lateinit var deleteImage: ImageView
        lateinit var reportImage: ImageView
    /**
     * Some field names differ from binding ids, such as divider from botomDivider and
     * replySeparator from replaySeparator, so search by binding id when tracing a view back to the
     * layout.
     */
    init {
         container = binding.container
         swipeLayout = binding.swipeRevealLayout
         userImage = binding.userImage
         usernameView = binding.commentsCustomViewUserName
         postUsername = binding.postUsernameComment
         loveImage = binding.loveImage
         infoContainer= binding.infoContainer
         postTime= binding.postTime
         lovesQty = binding.lovesQty
         lovesTitle = binding.lovesTitle
         divider = binding.botomDivider
         dividerSpacer= binding.botomDividerSpacer
         replyLeftText = binding.replyLeft
         replyText= binding.reply
         replySeparator = binding.replaySeparator
         pinnedImage = binding.commentPinned
         replyExtraImage = binding.replyExtra
         pinImage = binding.pin
         deleteImage = binding.delete
         reportImage = binding.report
    }
    companion object {
        lateinit var binding: PostCommentViewItemBinding

    }
}
