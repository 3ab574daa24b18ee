/*
 * Binds a livestream card: after the shared avatar and name, it converts the item's attributes
 * into DiscoverContentLivestreamAttributes and chooses between a was-live look for recorded
 * streams and a live look with viewer count. The thumbnail tap goes to DiscoverItemClickListener2
 * with the bound item.
 */
package app.discover.feed2

import app.anim.hide
import app.anim.show
import app.databinding.ProfileCardBinding2
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverContentLivestreamAttributes
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.ui.utils.NumericConversionUtils
import com.google.gson.GsonBuilder
import java.util.Calendar
import java.util.Date

class LiveStreamViewHolder(binding: ProfileCardBinding2, listener: DiscoverListener): DiscoverItemViewHolder(binding, listener) {
    private var listener5 = listener

    override fun bind(currentItem: DiscoverResponseData) {
        super.bind(currentItem)
        // The calendar only turns the current time into milliseconds for the thumbnail's query
        // suffix.
        val currentTime = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currentTime

        val attributes = currentItem.attributes
        // Attributes are written to JSON and read back as the typed class; any exception or null
        // result returns early, leaving views and the click listener as an earlier bind set them.
        val response = try {
            GsonBuilder().create().fromJson(GsonBuilder().create().toJson(attributes), DiscoverContentLivestreamAttributes::class.java)
        } catch (e: Exception) {
            null
        } as? DiscoverContentLivestreamAttributes ?: return


        viewersContainer.show()
        // Only the exact status "recorded" takes this branch; every other status, null included,
        // is shown as live.
        if (response.status == "recorded") {
            ImageLoader.loadThumbnail(thumbnailView, thumbnailView.context, response.thumbnail)
            liveContainer.show()
            liveIconView.setBackgroundResource(R.drawable.was_live_background)
            liveStatusText.text = liveContainer.context.getString(R.string.live_sticker_was_live)
            viewerCountText.text = "0"
            viewersContainer.hide()
        } else {
            // The timestamp query keeps the live thumbnail from being served from cache.
            ImageLoader.loadThumbnail(thumbnailView, thumbnailView.context, response.thumbnail + "?date=" + calendar.timeInMillis)
            liveContainer.show()
            liveIconView.setBackgroundResource(R.drawable.live_background)
            liveStatusText.text = liveContainer.context.getString(R.string.live_sticker_live)
            viewersContainer.show()
            viewerCountText.text = NumericConversionUtils.formatCompactCount(currentItem.interactions.viewsCount.toInt())
        }
        thumbnailView.setOnClickListener(DiscoverItemClickListener2(this,currentItem))
    }
}
