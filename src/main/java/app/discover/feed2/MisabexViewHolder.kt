/*
 * Binds a misabex card: the shared avatar and name first, then the item's attributes are converted
 * into MisabexAttributes to load the thumbnail, whose tap goes to DiscoverUserIdClickListener.
 */
package app.discover.feed2

import app.databinding.ProfileCardBinding2
import app.image.ImageLoader
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.datasource.api.data.discover.MisabexAttributes
import com.google.gson.GsonBuilder

class MisabexViewHolder(binding: ProfileCardBinding2, listener: DiscoverListener): DiscoverItemViewHolder(binding, listener) {
    private var listener4 = listener

    override fun bind(currentItem: DiscoverResponseData) {
        super.bind(currentItem)

        val attributes = currentItem.attributes
        // JSON round trip into the typed class; on an exception or null result bind returns early,
        // so the thumbnail and its click handler keep earlier values.
        val response = try {
            GsonBuilder().create().fromJson(GsonBuilder().create().toJson(attributes), MisabexAttributes::class.java)
        } catch (e: Exception) {
            null
        } ?: return

        ImageLoader.loadThumbnail(thumbnailView, thumbnailView.context, response.thumbnail)
        thumbnailView.setOnClickListener(DiscoverUserIdClickListener(this,currentItem))
    }

}
