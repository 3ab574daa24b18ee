/*
 * Keeps the views of one post row from a PostViewItemBinding so an adapter can bind them. These
 * cover the header, caption, image or video media, the like, love and view counts, the love
 * animations, the unlock and subscribe buttons, the preview comment and the location. The
 * companion create() inflates post_view_item for a parent and builds the holder, and the init
 * block then copies each binding view into a field. Several pairs of fields point at the same
 * view, so a change made through either name shows in both. Apart from view references, isExpanded
 * is the only state the class holds.
 */
package app.discover.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ui.PlayerView
import com.selrevel.databinding.PostViewItemBinding

/**
 * binding is a mutable property, but the view fields below are copied from it only in init, so
 * assigning a new binding later does not change them.
 */
class PostViewHolder(var binding: PostViewItemBinding) : BaseViewHolder(binding.root) {
    /**
     * Exposed to Java as a plain field and starts false. Nothing here resets it, so it keeps its
     * value when RecyclerView reuses the holder for another post.
     */
    @JvmField var  isExpanded = false
    lateinit var  usernameText: TextView
    lateinit var  verifiedImage: ImageView
    lateinit var  userImage: ImageView
    lateinit var  likesLabel: TextView
    /**
     * Same view as likesLabel, since both come from tvLabelLikes; likeQty and likeQtyView likewise
     * both hold binding.likeQty.
     */
    lateinit var  likesLabelView: TextView
    lateinit var  likeQty: TextView
    lateinit var  viewsLabel: TextView
    lateinit var  viewsLabelView: TextView
    lateinit var  viewsQty: TextView
    /**
     * loveQtyTag and loveQtyTagView both hold binding.loveQtyTag, and loveQty and loveQtyView both
     * hold binding.loveQty.
     */
    lateinit var  loveQtyTag: TextView
    lateinit var  loveQtyTagView: TextView
    lateinit var  loveQty: TextView
    lateinit var  loveQtyView: TextView
    lateinit var  mediaContainer: FrameLayout
    lateinit var  postImage: ImageView
    lateinit var  postVideo: PlayerView
    lateinit var  postSound: ImageView
    lateinit var  videoDuration: TextView
    lateinit var  videoOverlay: ImageView
    lateinit var  keepWatchingLayout: ConstraintLayout
    lateinit var  watchFullLayout: LinearLayout
    lateinit var  watchFullText: TextView
    lateinit var  misabexHeader: ConstraintLayout
    lateinit var  captionText: TextView
    lateinit var  likeImageLong: ImageView
    lateinit var  likeIcon: ImageView
    lateinit var  likeQtyView: TextView
    lateinit var  commentsIcon: ImageView
    lateinit var  loveIcon: ImageView
    lateinit var  lottieLove: LottieAnimationView
    lateinit var  lottieLove1: LottieAnimationView
    lateinit var  lottieLove2: LottieAnimationView
    lateinit var  lottieLove3: LottieAnimationView
    lateinit var  lottieLove4: LottieAnimationView
    lateinit var  lottieLoveMultilove: LottieAnimationView
    lateinit var  love100Container: View
    lateinit var  love500Container: View
    lateinit var  love1000Container: View
    lateinit var  navigateIcon: ImageView
    lateinit var  postTimeText: TextView
    /**
     * Same view as viewsQty; viewsLabel and viewsLabelView likewise both hold tvLabelViews.
     */
    lateinit var  viewsQtyView: TextView
    lateinit var  exclusiveFlag: ImageView
    lateinit var  unlockButton: ConstraintLayout
    lateinit var  subscribeButton: ConstraintLayout
    lateinit var  commentContainer: RelativeLayout
    lateinit var  userCommentImage: ImageView
    lateinit var  userCommentName: TextView
    lateinit var  userCommentSubscribeIcon: ImageView
    lateinit var  commentDetailContainer: RelativeLayout
    lateinit var  userComment: TextView
    lateinit var  commentsQty: TextView
    lateinit var  optionsButton: ImageView
    lateinit var  misabexOptionsButton: ImageView
    lateinit var  locationText: TextView

    /**
     * Inside init, binding names the constructor property, which takes precedence over the
     * companion field of the same name. Every lateinit field declared above is assigned here, so
     * none throws UninitializedPropertyAccessException once the holder exists.
     */
    init {
        // misabexHeader and misabexOptionsButton are separate from optionsButton, which comes from
        // textViewOptions.
        misabexHeader = binding.misabexHeader
        misabexOptionsButton = binding.misabexTextViewOptions
        optionsButton = binding.textViewOptions
        commentsQty = binding.commentsQty
        captionText = binding.caption
        usernameText = binding.postUsername
        verifiedImage = binding.postVerifiedOrInvestorImage
        userImage = binding.userImage
        likeQty = binding.likeQty
        likesLabel = binding.tvLabelLikes
        likesLabelView = binding.tvLabelLikes
        viewsQty = binding.viewsQty
        viewsLabel = binding.tvLabelViews
        viewsLabelView = binding.tvLabelViews
        loveQty = binding.loveQty
        loveQtyTag = binding.loveQtyTag
        loveQtyTagView = binding.loveQtyTag
        loveQtyView = binding.loveQty
        commentsIcon = binding.commentsIcon
        mediaContainer = binding.mediaContainer
        postVideo = binding.postVideo
        postSound = binding.postSound
        videoDuration = binding.videoDuration
        videoOverlay = binding.videoOverlay
        keepWatchingLayout = binding.keepWatching
        watchFullLayout = binding.watchFull
        watchFullText = binding.watchFullText
        likeIcon = binding.likeIcon
        likeImageLong = binding.likeImageLong
        likeQtyView = binding.likeQty
        loveIcon = binding.loveIcon
        postImage = binding.postImage
        navigateIcon = binding.navigateIcon
        postTimeText = binding.postTime
        viewsQtyView = binding.viewsQty
        exclusiveFlag = binding.exclusiveFlag
        unlockButton = binding.unlockButton
        subscribeButton = binding.subscribeButton
        commentContainer = binding.commentContainer
        userCommentImage = binding.userCommentImage
        userCommentName = binding.userCommentName
        userCommentSubscribeIcon = binding.userCommentSubscribeIcon
        commentDetailContainer = binding.commentDetailContainer
        userComment = binding.userComment
        // Six Lottie views and the love100, love500 and love1000 containers are exposed
        // separately; this class does not choose which one plays or shows.
        lottieLove = binding.lottieLove
        lottieLove1 = binding.lottieLove1
        lottieLove2 = binding.lottieLove2
        lottieLove3 = binding.lottieLove3
        lottieLove4= binding.lottieLove4
        lottieLoveMultilove = binding.lottieLoveMultilove
        love100Container = binding.love100Container
        love500Container = binding.love500Container
        love1000Container = binding.love1000Container
        locationText=binding.tvLocation
    }
    companion object
    {
        // Not assigned by create(); each holder keeps its own binding
        lateinit var binding: PostViewItemBinding

        // Inflating against the parent gives the item view that parent's context and layout
        // params.
        fun create(parent:ViewGroup): PostViewHolder
        {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view; the holder keeps
            // this binding.
            val binding: PostViewItemBinding = DataBindingUtil.inflate(inflater,com.selrevel.R.layout.post_view_item,parent,false)
            return PostViewHolder(binding)
        }

    }


}
