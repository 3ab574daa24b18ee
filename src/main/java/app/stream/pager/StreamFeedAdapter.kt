/*
 * Binds stream cards in a RecyclerView from a list of StreamUiModel, loading avatars and
 * thumbnails with Glide. Each bind sets the click listener, owner name and compact viewer count,
 * then sets the thumbnail and sticker according to the stream's state. String lookups and clicks
 * go through StreamFeedCallbacks.
 */
package app.stream.pager

import app.anim.hide
import app.anim.show
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileCardBinding
import app.stream.feed.StreamFeedCallbacks
import app.stream.ui.StreamUiModel
import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.ui.utils.NumericConversionUtils
import java.util.Calendar
import java.util.Date

/**
 * Only "live" and "recorded" streamState values show a thumbnail, sticker and viewer badge; other
 * values clear them.
 */
class StreamFeedAdapter(
    var items: List<StreamUiModel>,
    val loader: RequestManager,
    val callbacks: StreamFeedCallbacks,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only holder type this adapter creates, so the cast in onBindViewHolder always succeeds.
     */
    inner class StreamFeedViewHolder(val binding: ProfileCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Inflated with no parent and not attached; RecyclerView attaches the root view itself.
         */
        val binding: ProfileCardBinding = DataBindingUtil.inflate(inflater, R.layout.stream_feed_item, null, false)
        return StreamFeedViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val feedHolder = holder as StreamFeedViewHolder
        val item = items[position]

        with(feedHolder.binding) {
            // The listener captures this bind's item and position; a later bind replaces it.
            leftLayout.setOnClickListener(ItemClickListener(this@StreamFeedAdapter, item, position))
            loader.load(item.ownerAvatar)
                .circleCrop()
                .placeholder(R.drawable.image_placeholder)
                .into(rightIcon)

            // For example, ownerName "anna" is shown as "@anna".
            secondaryText.text = "@${item.ownerName}"
            tertiaryText.text = NumericConversionUtils.formatCompactCount(item.viewers)

            // The Calendar is set to now, so timeInMillis is the current epoch time in
            // milliseconds, used only as the cache-busting value below.
            val instant = Date()
            val calendar = Calendar.getInstance()
            calendar.time = instant

            // Every branch sets leftIcon, rightLayout, centerIcon and primaryText, so a recycled
            // holder never keeps the previous item's sticker or thumbnail.
            when (item.streamState) {
                "live" -> {
                    // the current time is appended so the live thumbnail is fetched anew
                    loader.load("${item.streamThumbnail}?date=${calendar.timeInMillis}")
                        .centerCrop()
                        .placeholder(R.drawable.image_placeholder)
                        .into(leftIcon)
                    // The right-side badge is shown only for live streams.
                    rightLayout.show()
                    centerIcon.setBackgroundResource(R.drawable.live_background)
                    primaryText.text = callbacks.getString(R.string.live_sticker_live)
                }

                "recorded" -> {
                    loader.load(item.streamThumbnail)
                        .centerCrop()
                        .placeholder(R.drawable.image_placeholder)
                        .into(leftIcon)
                    rightLayout.hide()
                    centerIcon.setBackgroundResource(R.drawable.was_live_background)
                    primaryText.text = callbacks.getString(R.string.live_sticker_was_live)
                }

                else -> {
                    // Cancels any pending load and clears the image, so a recycled view does not
                    // keep an old thumbnail.
                    loader.clear(leftIcon)
                    rightLayout.hide()
                    // A resource id of 0 removes the background.
                    centerIcon.setBackgroundResource(0)
                    primaryText.text = ""
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
