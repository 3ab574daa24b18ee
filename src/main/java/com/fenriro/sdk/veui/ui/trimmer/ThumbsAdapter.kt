/*
 * Lists trimmed video ranges as checkable thumbnails. Each row shows the trimmed duration, loads a
 * thumbnail from the source URI, and rotates the image by the range's rotation. A click reports
 * the row's adapter position to the caller. For partial updates, the newest CheckableData payload
 * rebinds the row; without one, a full bind is done.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.observers.VideoRangeDiff
import app.media.effects.ImageLoader
import app.media.util.CheckableData
import app.media.util.DurationFormatter
import app.ui.ext.BaseViewHolder
import app.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.selrevel.R

class ThumbsAdapter(
    private val imageLoader: ImageLoader,
    private val durationFormatter: DurationFormatter,
    private val onThumbClicked: (adapterPosition: Int) -> Unit
) : ListAdapter<CheckableData<VideoRecordRange>, RecyclerView.ViewHolder>(VideoRangeDiff) {

    init {
        setHasStableIds(true)
    }

    /**
     * Ranges with the same media UUID get the same stable id.
     */
    override fun getItemId(position: Int) = this.currentList[position].data.mediaId.uuid.hashCode().toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoThumbItemViewHolder).bind(this.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        VideoThumbItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_checkable_thumb, parent, false))

    /**
     * Picks the last CheckableData among the payloads: [A, "x", B] binds B. That payload replaces
     * currentList[position] for this bind, but the bind itself is complete. With no such payload,
     * super falls back to the two-argument onBindViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as VideoThumbItemViewHolder)
            .let {
                payloads.filterIsInstance<CheckableData<*>>()
                    .lastOrNull()
                    ?.let {
                        holder.bind(it as CheckableData<VideoRecordRange>)
                    }
                    ?: super.onBindViewHolder(holder, position, payloads)
            }
    }

    inner class VideoThumbItemViewHolder(
        itemView: View
    ) : BaseViewHolder<CheckableData<VideoRecordRange>>(itemView) {
        override fun bind(data: CheckableData<VideoRecordRange>) {
            // The border marks the checked range.
            itemView.findViewById<BorderedImageView>(R.id.thumbImageView).drawBorder = data.checked
            data.data.let { videoRange ->
                itemView.findViewById<TextView>(R.id.thumbDurationView)
                    .text = durationFormatter.format(videoRange.trimmedDurationMs)
                imageLoader.loadWithSize(itemView.findViewById<BorderedImageView>(R.id.thumbImageView), videoRange.sourceUri)
                // View.setRotation takes degrees, and the angle is passed to it unchanged.
                itemView.findViewById<BorderedImageView>(R.id.thumbImageView).setRotation(videoRange.rotation.angle.toFloat())
            }
            // The listener is replaced on each bind and reads absoluteAdapterPosition at click
            // time. After removal this can be RecyclerView.NO_POSITION (-1), which is passed on as
            // is.
            itemView.findViewById<BorderedImageView>(R.id.thumbImageView)
                .setOneFirePerIntervalClickListener { onThumbClicked.invoke(absoluteAdapterPosition) }
        }
    }
}
