package app.discover.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.PostActionBinding
import com.selrevel.R

class EpisodeViewHolder(binding: PostActionBinding) : BaseViewHolder(binding.root) {
    @JvmField
    val image: ImageView

    @JvmField
    val usernameText: TextView

    @JvmField
    val viewersText: TextView

    @JvmField
    val dateText: TextView

    @JvmField
    val durationText: TextView

    @JvmField
    val videoNameText: TextView

    @JvmField
    val videoContainer: View

    @JvmField
    val unlockButton: View

    @JvmField
    val subscribeButton: View

    @JvmField
    val profileImage: ImageView

    @JvmField
    val verificationImage: ImageView

    @JvmField
    val selrevelLogo: View

    companion object {
        @JvmField
        var binding: PostActionBinding? = null

        /**
         * Inflates user_episodes_item with attachToRoot false, so the caller attaches the row.
         * The shared companion binding is not assigned; each holder keeps its own.
         */
        @JvmStatic
        fun create(parent: ViewGroup): EpisodeViewHolder {
            val binding = DataBindingUtil.inflate<PostActionBinding>(
                LayoutInflater.from(parent.context),
                R.layout.user_episodes_item,
                parent,
                false
            )
            return EpisodeViewHolder(binding!!)
        }
    }

    /**
     * Here `binding` resolves to the constructor parameter, which shadows the companion field, so
     * every holder reads its own views.
     */
    init {
        // PostActionBinding's field names are not the layout's: VideoFeedItemBinding puts image in
        // likeIcon, text_viewers in priceText, image_profile in shareIcon and so on.
        image = binding.likeIcon
        viewersText = binding.priceText
        profileImage = binding.shareIcon
        usernameText = binding.dateText
        dateText = binding.titleText
        durationText = binding.subtitleText
        videoNameText = binding.countText
        videoContainer = binding.rootLayout
        // A single view serves the verification or investor image.
        verificationImage = binding.closeIcon
        selrevelLogo = binding.avatarImage
        unlockButton = binding.footerLayout
        subscribeButton = binding.infoLayout
    }
}
