/*
 * Binds a livestream tile. After the base avatar and name, it converts the item's attributes into
 * livestream attributes, loads the thumbnail, shows the viewer count and live badge, and makes the
 * thumbnail open the item through ItemClickListener.
 */
package app.discover.feed

import app.anim.show
import app.databinding.ProfileHeaderBinding5
import app.discover.DiscoverListener
import app.image.ImageLoader
import com.google.gson.GsonBuilder
import com.selrevel.datasource.api.data.discover.DiscoverContentLivestreamAttributes
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.ui.utils.NumericConversionUtils

class LivestreamViewHolder(binding: ProfileHeaderBinding5, var listener: DiscoverListener) : BaseLiveViewHolder(binding) {

    override fun bind(currentItem: DiscoverResponseData) {
        super.bind(currentItem)

        val liveattributes = (try {
            GsonBuilder().create()
                .fromJson(GsonBuilder().create().toJson(currentItem.attributes), DiscoverContentLivestreamAttributes::class.java)
        } catch (e: Exception) {
            null
        }) as DiscoverContentLivestreamAttributes


        ImageLoader.loadImage(image, liveattributes.thumbnail, null)

        viewersContainer.show()
        liveIcon.show()

        // The view count is converted to Int before compact formatting.
        viewerText.text = NumericConversionUtils.formatCompactCount(currentItem.interactions.viewsCount.toInt())
        // A new listener is set on each bind and replaces the previous item's, so a recycled
        // holder opens the item it now shows.
        image.setOnClickListener(ItemClickListener(this, currentItem))
    }
}
