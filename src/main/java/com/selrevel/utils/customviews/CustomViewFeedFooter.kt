/*
 * Footer of a feed item. It shows the caption, the latest comment and the like, view and love
 * counts, and it routes each tap to the FeedItemActionListener through listener objects that each
 * receive this view. bind must run first, because it stores the item and interactor that every
 * other method reads. giveLoves and toggleLike change the counts in item.interactions in place, so
 * the model passed to bind changes too, and then call updateCounters to rebuild the counter texts,
 * visibilities and icons. collapseLoveOptions animates the three love amount buttons away and
 * clears loveOptionsExpanded.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.ui.utils.TimeUtils

import com.selrevel.databinding.CustomViewFeedFooterBinding
import app.discover.feed2.FeedFooterLikesListener
import app.discover.feed2.FeedFooterLove500HideRunnable
import app.discover.feed2.FeedFooterLove1000HideRunnable
import app.discover.feed2.FeedFooterOpenListener
import app.discover.feed2.FeedFooterPlus100Listener
import app.discover.feed2.FeedFooterPlus1000Listener
import app.discover.feed2.FeedFooterReportListener
import app.discover.feed2.FeedFooterShareClickListener
import app.discover.feed2.FeedFooterViewsListener
import app.discover.feed2.FeedItemActionListener
import app.discover.feed2.FeedItemLikesClickListener
import app.discover.feed2.FeedItemLovesClickListener
import app.discover.feed2.FeedItemLovesTapListener
import app.discover.feed2.FeedItemTypeClickListener
import app.discover.feed2.FeedItemUserClickListener
import app.discover.feed2.FeedItemViewsClickListener
import app.discover.feed2.FooterHideLove100Task
import app.discover.feed2.FooterLove500ClickListener
import app.discover.feed2.FooterLoveLongClickListener
import app.discover.feed2.FooterLoveToggleListener
import app.discover.feed2.LastCommentUserListener
import app.discover.feed2.LottieRemoveListener
import app.main.post.getTextWithHashtagsAndUsernames
import app.anim.hide
import app.anim.show

class CustomViewFeedFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view with attachToRoot true at construction, so every child view exists
     * before bind is called.
     */
    @JvmField
    var binding: CustomViewFeedFooterBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_view_feed_footer,
            this,
            true
        )

    /**
     * Set by bind; giveLoves, toggleLike and updateCounters read it, so calling any of them before
     * bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: FeedItemModel
    lateinit var interactor: FeedItemActionListener
    /**
     * Public as a plain field; within this class only collapseLoveOptions changes it, resetting it
     * to false.
     */
    @JvmField
    var loveOptionsExpanded = false

    fun bind(
        item: FeedItemModel,
        interactor: FeedItemActionListener
    ) {
        this.interactor = interactor
        this.item = item
        // Runs after item is stored because updateCounters reads this.item, not the parameter.
        updateCounters()

        val color = context.getColor(R.color.color_links_mentions)

        // Caption with clickable hashtags and mentions; cleared when there is no caption
        binding.caption.text = item.interactions.caption?.run {
            // The click lambdas read this view's interactor and item fields, not bind's
            // parameters, so a click after a rebind uses the newest item; a null item.type throws
            // on a username click.
            getTextWithHashtagsAndUsernames(this, color,
                { hashtag -> this@CustomViewFeedFooter.interactor.onTagSelected(hashtag) },
                { username -> this@CustomViewFeedFooter.interactor.onNavigate(username, this@CustomViewFeedFooter.item.type!!) })
        }
        // Without LinkMovementMethod the clickable hashtag and mention spans would not receive
        // taps.
        binding.caption.movementMethod = LinkMovementMethod.getInstance()

        if (item.interactions.lastComment != null) {
            binding.commentContainer.show()
            Glide.with(binding.userCommentImage)
                .load(item.interactions.lastComment?.user?.image)
                .circleCrop()
                .into(binding.userCommentImage)

            // This listener is replaced by the LastCommentUserListener set later in bind, since
            // both are set only when lastComment is non-null.
            binding.userCommentImage.setOnClickListener(FeedItemUserClickListener(this))
            binding.userCommentName.text = item.interactions.lastComment?.user?.name
            binding.userComment.text = item.interactions.lastComment?.text
            // The "view all" link appears only when there is more than one comment: with 1 comment
            // only that comment shows, and with 5 the link shows "5".
            if (item.interactions.commentsCount > 1) {
                binding.commentsQty.show()
                binding.commentsQty.text = binding.commentsQty.context.getString(
                    R.string.view_all_comments,
                    item.interactions.commentsCount.toString()
                )
            } else {
                binding.commentsQty.hide()
            }
        } else {
            binding.commentContainer.hide()
        }

        // Long press and tap on the same icon go to different listeners.
        binding.loveIcon.setOnLongClickListener(FooterLoveLongClickListener(this))
        binding.loveIcon.setOnClickListener(FooterLoveToggleListener(this))
        binding.love100Container.setOnClickListener(FeedFooterPlus100Listener(this))
        binding.love500Container.setOnClickListener(FooterLove500ClickListener(this))
        binding.love1000Container.setOnClickListener(FeedFooterPlus1000Listener(this))
        binding.likeIcon.setOnClickListener(FeedFooterOpenListener(this))
        binding.commentsIcon.setOnClickListener(FeedFooterReportListener(this))
        // The "view all" and commenter listeners are attached only when a latest comment exists.
        if (item.interactions.lastComment != null) {
            binding.commentsQty.setOnClickListener(FeedItemTypeClickListener(this))
            binding.userCommentImage.setOnClickListener(
                LastCommentUserListener(this, item.interactions.lastComment!!)
            )
        }
        binding.navigateIcon.setOnClickListener(FeedFooterShareClickListener(this))
        binding.viewsQty.setOnClickListener(FeedFooterViewsListener(this))
        binding.tvLabelViews.setOnClickListener(FeedItemViewsClickListener(this))
        binding.likeQty.setOnClickListener(FeedFooterLikesListener(this))
        binding.tvLabelLikes.setOnClickListener(FeedItemLikesClickListener(this))
        binding.loveQty.setOnClickListener(FeedItemLovesTapListener(this))
        binding.loveQtyTag.setOnClickListener(FeedItemLovesClickListener(this))
    }

    fun giveLoves(amount: Int) {
        // All animation and counting happens inside the callback handed to onActionConfirmed, so
        // nothing changes until the interactor invokes it.
        interactor.onActionConfirmed(item.type, item, amount) {
            val lottieView = LottieAnimationView(context)
            lottieView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Any other amount gets no animation file
            when (amount) {
                // A single love picks one of three animation files at random on each call.
                1 -> lottieView.setAnimation(listOf("love_left.json", "love_center.json", "love_right.json").random())
                100 -> lottieView.setAnimation("loves100.json")
                500 -> lottieView.setAnimation("loves500.json")
                1000 -> lottieView.setAnimation("loves1000.json")
            }

            // The animation view is added on every confirmed call, so repeated taps can stack
            // overlays in lottieLoveContainer.
            binding.lottieLoveContainer.addView(lottieView)
            val listener = LottieRemoveListener(this, lottieView)
            // Registered before playAnimation, so the listener observes the whole run.
            lottieView.addAnimatorListener(listener)
            lottieView.playAnimation()

            // Both counts grow by the same amount. For example, giving 100 with lovesCount 20 and
            // givenLoves 0 leaves 120 and 100, and updateCounters then switches the love icon to
            // ic_love.
            item.interactions.givenLoves += amount
            item.interactions.lovesCount += amount
            updateCounters()
        }
    }

    /**
     * Flips the like state locally and reports it. A liked item with 4 likes drops to 3 and calls
     * onPositionChanged with true. An unliked item calls it with false before its count rises.
     */
    fun toggleLike() {
        if (item.interactions.isLiked) {
            --item.interactions.likesCount
            interactor.onPositionChanged(item.type, item.id.toInt(), true)
        } else {
            interactor.onPositionChanged(item.type, item.id.toInt(), false)
            ++item.interactions.likesCount
        }
        item.interactions.isLiked = !item.interactions.isLiked
        updateCounters()
    }

    /**
     * Fades the three amount buttons out over 250 ms and runs each one's end task when its fade
     * finishes. loveOptionsExpanded is cleared as soon as the animations are started, not when they end.
     */
    fun collapseLoveOptions() {
        // The 100 button moves right and down, the 500 button straight down and the 1000 button
        // left and down, all with scale set to 1.
        binding.love100Container.animate()
            .alpha(0f)
            .setDuration(250)
            .withEndAction(FooterHideLove100Task(this))
            .xBy(105f)
            .yBy(40f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(AccelerateInterpolator())
            .start()

        binding.love500Container.animate()
            .alpha(0f)
            .setDuration(250)
            .withEndAction(FeedFooterLove500HideRunnable(this))
            .yBy(55f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(AccelerateInterpolator())
            .start()

        binding.love1000Container.animate()
            .alpha(0f)
            .setDuration(250)
            .withEndAction(FeedFooterLove1000HideRunnable(this))
            .xBy(-105f)
            .yBy(40f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(AccelerateInterpolator())
            .start()
        loveOptionsExpanded = false
    }

    /**
     * Rebuilds all counters from item.interactions, so it is called after every count change.
     */
    fun updateCounters() {
        val itemInteractor = item.interactions

        // The relative post time is recomputed on each call, so every counter update also
        // refreshes it.
        binding.postTime.text = TimeUtils.timeAgoFromString(item.createdAt, false, binding.postTime.context)
        // Each count is shown with its label only when above zero; zero or a negative value hides
        // both.
        if (itemInteractor.likesCount > 0) {
            binding.likeQty.text = itemInteractor.likesCount.toString()
            binding.likeQty.show()
            binding.tvLabelLikes.show()
        } else {
            binding.likeQty.hide()
            binding.tvLabelLikes.hide()
        }

        if (itemInteractor.viewCount > 0) {
            binding.viewsQty.text = itemInteractor.viewCount.toString()
            binding.viewsQty.show()
            binding.tvLabelViews.show()
        } else {
            binding.viewsQty.hide()
            binding.tvLabelViews.hide()
        }

        if (itemInteractor.lovesCount > 0) {
            binding.loveQty.text = itemInteractor.lovesCount.toString()

            binding.loveQty.show()
            binding.loveQtyTag.show()
        } else {
            binding.loveQty.hide()
            binding.loveQtyTag.hide()
        }

        // The icons follow state, not counts: the like icon follows isLiked and the love icon
        // follows whether this user has given any loves.
        binding.likeIcon.setImageResource(
            when {
                itemInteractor.isLiked -> R.drawable.ic_liked
                else -> R.drawable.ic_post_like
            }
        )
        binding.loveIcon.setImageResource(
            when {
                itemInteractor.givenLoves > 0 -> R.drawable.ic_love
                else -> R.drawable.ic_post_heart
            }
        )
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
