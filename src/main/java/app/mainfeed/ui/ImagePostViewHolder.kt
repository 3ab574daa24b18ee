/*
 * Row holder for an image post that keeps its binding, the PostInteractor and a Glide
 * RequestManager as fields.
 */
package app.mainfeed.ui

import androidx.recyclerview.widget.RecyclerView
import com.selrevel.databinding.MainFeedImagePostViewHolderBinding
import com.bumptech.glide.RequestManager

internal class ImagePostViewHolder(
    val binding: MainFeedImagePostViewHolderBinding,
    val onPostInteractor: PostInteractor,
    val requestManager: RequestManager
) : RecyclerView.ViewHolder(binding.root)
