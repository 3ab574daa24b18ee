/*
 * Binds a list of drafts into RecyclerView rows, each showing a thumbnail, a generated name and a
 * duration. The list is diffed with DraftDiff.callback, and row ids come from creation timestamps,
 * so row identity holds across updates. Each holder wires its two click targets once, when it is
 * created, and reads the current draft back from the row's tag, which bind sets. Taps go to the
 * two callbacks passed to the constructor.
 */
package com.fenriro.sdk.veui.ui.drafts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.effects.ImageLoader
import app.ui.ext.BaseViewHolder
import app.ui.ext.setOneFirePerIntervalClickListener
import app.media.util.DurationFormatter
import app.editor.drafts.DraftNameProvider
import app.drafts.DraftDiff
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.ui.widget.RoundedImageView
import com.selrevel.R

internal class DraftAdapter(
    private val imageLoader: ImageLoader,
    private val durationFormatter: DurationFormatter,
    private val draftNameProvider: DraftNameProvider,
    private val onItemClicked: (Draft) -> Unit,
    private val onOptionsClicked: (Draft, View) -> Unit
) : ListAdapter<Draft, RecyclerView.ViewHolder>(DraftDiff.callback) {

    init {
        // Stable ids must be turned on before the adapter is attached, and getItemId supplies
        // them.
        setHasStableIds(true)
    }

    /**
     * The creation timestamp is the id, so two drafts created in the same millisecond would share
     * one id.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.creationTimestampMs ?: -1L

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DraftViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_draft, parent, false)
        return DraftViewHolder(view)
    }

    private inner class DraftViewHolder(view: View) : BaseViewHolder<Draft>(view) {

        init {
            // Listeners are attached once per holder, not on every bind. The lambdas look up the
            // draft in itemView.tag, so they follow rebinding and do nothing until bind has run.
            view.findViewById<RoundedImageView>(R.id.draftItemThumbnailImage).setOneFirePerIntervalClickListener {
                (itemView.tag as? Draft)?.let { draft ->
                    onItemClicked(draft)
                }
            }
            view.findViewById<AppCompatImageView>(R.id.draftOptionsButton).setOneFirePerIntervalClickListener {
                (itemView.tag as? Draft)?.let { draft ->
                    onOptionsClicked(draft, it)
                }
            }
        }

        override fun bind(item: Draft) {
            val draft = item
            imageLoader.loadWithSize(
                view = itemView.findViewById(R.id.draftItemThumbnailImage),
                uri = draft.preview.uri,
                placeholderResId = R.drawable.bg_image_placeholder_error
            )
            itemView.findViewById<RoundedImageView>(R.id.draftItemThumbnailImage).rotation =
                draft.preview.rotation.angle.toFloat()

            itemView.findViewById<TextView>(R.id.draftNameText).text = draftNameProvider.getDraftName(draft.sameDayIndex, draft.creationTimestampMs)
            // A zero or negative duration gives an empty label: 0 ms shows "" rather than a
            // formatted zero.
            itemView.findViewById<TextView>(R.id.draftDurationText).text = if (draft.durationMs > 0L) {
                durationFormatter.format(draft.durationMs)
            } else {
                ""
            }

            // The tag is set last, so the click listeners see the draft that was just bound.
            itemView.tag = draft
        }
    }
}
