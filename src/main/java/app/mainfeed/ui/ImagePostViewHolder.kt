package app.mainfeed.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedItemBinding2
import app.ui.builder.g_2

/**
 * Extends RecyclerView.ViewHolder directly, so it has no player or sound button.
 */
internal class ImagePostViewHolder(
    val binding: FeedItemBinding2,
    val onPostInteractor: PostInteractor,
    val requestManager: g_2
) : RecyclerView.ViewHolder(binding.root)
