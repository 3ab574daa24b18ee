package app.mainfeed.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedItemBinding2
import com.bumptech.glide.RequestManager

/**
 * Extends RecyclerView.ViewHolder directly, so it has no player or sound button.
 */
internal class ImagePostViewHolder(
    val binding: FeedItemBinding2,
    val onPostInteractor: PostInteractor,
    val requestManager: RequestManager
) : RecyclerView.ViewHolder(binding.root)
