package app.discover.feed

import app.databinding.ProfileHeaderBinding5
import app.discover.DiscoverListener
import app.image.ImageLoader
import com.google.gson.GsonBuilder
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.datasource.api.data.discover.MisabexAttributes

class MisabexViewHolder(binding: ProfileHeaderBinding5, var listener: DiscoverListener) : BaseLiveViewHolder(binding) {

    override fun bind(currentItem: DiscoverResponseData) {
        super.bind(currentItem)

        // JSON round trip into MisabexAttributes. If the conversion fails, the tile is not bound.
        val flixattr = (try {
            GsonBuilder().create()
                .fromJson(GsonBuilder().create().toJson(currentItem.attributes), MisabexAttributes::class.java)
        } catch (e: Exception) {
            null
        }) ?: return

        ImageLoader.loadImage(image, flixattr.thumbnail, null)

        // Misabex tiles use UserItemClickListener, not ItemClickListener.
        image.setOnClickListener(UserItemClickListener(this, currentItem))
    }
}
