/*
 * Shows one discover post as a thumbnail with overlay icons in a recycler row. bind converts the
 * item's loosely typed attributes to PostAttributes through a Gson round trip and loads the
 * thumbnail. It then picks which of three overlay icons to show from the exclusive, unlocked and
 * media type values. Clicks on the image go to DiscoverClickListener together with the listener
 * and the item. create inflates the row, and the holder reads its four image views from the
 * binding once, when it is built.
 */
package app.discover.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.image.ImageLoader
import app.databinding.QuadImageBinding
import app.discover.DiscoverListener
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.datasource.api.data.discover.PostAttributes
import com.google.gson.GsonBuilder

class DiscoverPostViewHolder(binding: QuadImageBinding) : BaseViewHolder(binding.root) {
    @JvmField
    val image: ImageView

    @JvmField
    val selrevelLogo: ImageView

    @JvmField
    val videoIndicator: ImageView

    @JvmField
    val userImage: ImageView

    /**
     * Every path sets all three overlay icons and the image's click listener, so a recycled row
     * never keeps the previous post's state.
     */
    fun bind(currentItem: DiscoverResponseData, listener: DiscoverListener) {
        val attributes = currentItem.attributes
        var postAttributes: PostAttributes? = null
        // The attributes arrive loosely typed, so they are converted through JSON
        try {
            val string = GsonBuilder().create().toJson(attributes)
            postAttributes = GsonBuilder().create().fromJson(
                string,
                PostAttributes::class.java
            )
        } catch (e: Exception) {
            Log.w("DiscoverPostViewHolder", "Could not read post attributes", e)
        }
        // When conversion throws or yields null, the row is blanked and made unclickable rather
        // than left showing old content.
        if (postAttributes == null) {
            image.setImageDrawable(null)
            videoIndicator.setVisibility(View.GONE)
            userImage.setVisibility(View.GONE)
            selrevelLogo.setVisibility(View.GONE)
            image.setOnClickListener(null)
            return
        }
        ImageLoader.loadImage(
            image,
            itemView.context,
            postAttributes!!.thumbnail
        )
        // A placeholder; each branch below replaces it with GONE or VISIBLE.
        userImage.setVisibility(View.INVISIBLE)
        // Comparing with true treats null as false. For exclusive posts: an unlocked video shows
        // only the video indicator, an unlocked non-video only the logo, a locked video the
        // indicator and user image, and a locked non-video only the logo.
        if (postAttributes!!.isExclusive == true) {
            val isUnlocked = postAttributes.isUnlocked == true
            // The match is exact and case-sensitive, so a type of "Video" counts as not a video.
            val isVideo = postAttributes.media.type == "video"
            if (isUnlocked) {
                if (isVideo) {
                    videoIndicator.setVisibility(View.VISIBLE)
                    selrevelLogo.setVisibility(View.GONE)
                } else {
                    videoIndicator.setVisibility(View.GONE)
                    selrevelLogo.setVisibility(View.VISIBLE)
                }
                userImage.setVisibility(View.GONE)
            } else {
                if (isVideo) {
                    videoIndicator.setVisibility(View.VISIBLE)
                    userImage.setVisibility(View.VISIBLE)
                    selrevelLogo.setVisibility(View.GONE)
                } else {
                    videoIndicator.setVisibility(View.GONE)
                    userImage.setVisibility(View.GONE)
                    selrevelLogo.setVisibility(View.VISIBLE)
                }
            }
        } else {
            // Non-exclusive posts never show the logo or user image, only the video indicator for
            // "video" media.
            if (postAttributes.media.type != "video") {
                videoIndicator.setVisibility(View.GONE)
            } else {
                videoIndicator.setVisibility(View.VISIBLE)
            }
            userImage.setVisibility(View.GONE)
            selrevelLogo.setVisibility(View.GONE)
        }
        image.setOnClickListener(
            DiscoverClickListener(
                listener,
                currentItem
            )
        )
    }

    companion object {
        @JvmField
        var binding: QuadImageBinding? = null
        /**
         * Inflates user_post_item without attaching it. The companion binding is not assigned; the
         * holder keeps its own.
         */
        @JvmStatic
        fun create(parent: ViewGroup): DiscoverPostViewHolder {
            val binding = DataBindingUtil.inflate<QuadImageBinding>(
                LayoutInflater.from(parent.context),
                R.layout.user_post_item,
                parent,
                false
            )
            return DiscoverPostViewHolder(binding!!)
        }
    }

    init {
        image = binding.image
        userImage = binding.userImage
        videoIndicator = binding.videoIndicator
        selrevelLogo = binding.selrevelLogo
    }
}
