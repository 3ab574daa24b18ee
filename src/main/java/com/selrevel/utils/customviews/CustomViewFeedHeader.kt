/*
 * Header row of a feed item. It loads the user's image through the given Glide RequestManager,
 * shows the name, a badge icon chosen from the user's badge string and an optional status line,
 * and sends avatar, name and close-button taps to the FeedItemMenuListener. Each optional view is
 * explicitly shown or hidden on every bind, so visibility from a previously bound item does not
 * carry over.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel

import app.databinding.UserRowBinding
import app.discover.feed2.FeedHeaderAvatarListener
import app.discover.feed2.FeedHeaderItemListener
import app.discover.feed2.FeedHeaderUserListener
import app.discover.feed2.FeedItemMenuListener
import app.anim.hide
import app.anim.show

class CustomViewFeedHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: UserRowBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_view_feed_header,
            this,
            true
        )

    fun bind(
        item: FeedItemModel,
        status: String?,
        headerInteractor: FeedItemMenuListener,
        requestManager: RequestManager
    ) {
        val user = item.user

        // The user's image goes into badgeImage, while the badge icon below is drawn in
        // avatarImage.
        requestManager.load(user.image).circleCrop().into(binding.badgeImage)

        binding.badgeImage.setOnClickListener(FeedHeaderAvatarListener(headerInteractor, user))

        binding.nameText.text = user.name

        binding.nameText.setOnClickListener(FeedHeaderUserListener(headerInteractor, user))

        // Only the exact strings "blue" and "gold" show an icon. Any other value, including null
        // or a different case such as "Blue", hides it.
        when (user.badge) {
            "blue" -> {
                binding.avatarImage.show()
                binding.avatarImage.setImageResource(
                    R.drawable.ic_verified_user
                )
            }
            "gold" -> {
                binding.avatarImage.show()
                binding.avatarImage.setImageResource(
                    R.drawable.ic_investor_user_10x10
                )
            }
            else -> binding.avatarImage.hide()
        }

        binding.closeButton.setOnClickListener(FeedHeaderItemListener(headerInteractor, item))

        when {
            // isNullOrBlank treats null, an empty string and whitespace alike, so a status of only
            // spaces hides the line.
            status.isNullOrBlank() -> binding.statusText.hide()
            else -> {
                binding.statusText.show()
                binding.statusText.text = status
            }
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
