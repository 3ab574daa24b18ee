/*
 * Shows checkable captions in a RecyclerView, with each row's text in full white when checked and
 * in white_a50 otherwise. Updates pass through ListAdapter and CaptionDiffCallback. Rows match by
 * their caption data, and when only the checked flag changes, the callback emits a true payload.
 * The payload bind turns that payload into a recolor rather than a full rebind. The full bind
 * resets the vertical margins, then measures the last row's text and gives that row a bottom
 * margin, so the row plus its margin and padding adds up to listHeight.
 */
package app.media.editor.timeline.captions.ui.panel.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.captions.CaptionsData
import app.media.util.CheckableData
import captions.databinding.FooterBinding
import com.selrevel.R
import java.util.Objects

/**
 * listHeight is in the same units as measured view heights and is used only to size the last row's
 * bottom margin.
 */
class CaptionsPreviewAdapter(private val listHeight: Int) :
    ListAdapter<CheckableData<CaptionsData>, RecyclerView.ViewHolder>(CaptionDiffCallback()) {

    /**
     * itemView is binding.title, the inflated TextView.
     */
    inner class CaptionViewHolder(internal val binding: FooterBinding) :
        RecyclerView.ViewHolder(binding.title) {
        fun applyTextColor(isSelected: Boolean) {
            binding.body.setTextColor(
                ContextCompat.getColor(
                    binding.title.context,
                    if (isSelected) R.color.white else R.color.white_a50
                )
            )
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        viewHolder as CaptionViewHolder

        // Margins are reset first because a recycled holder may still carry the bottom margin from
        // an earlier last-row bind.
        viewHolder.itemView.setVerticalMargins(0, 0)
        if (position == itemCount - 1) {
            viewHolder.binding.body.apply {
                text = getItem(position).data.text
                // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the text's natural
                // height, not limited by the parent.
                measure(0, 0)
            }
            val lastItemHeight = viewHolder.binding.body.measuredHeight
            val verticalPadding = viewHolder.binding.title.context.resources.getDimension(
                R.dimen.captions_preview_padding_vertical
            ).toInt()
            // For example, with listHeight 600, text height 80 and padding 16, the bottom margin
            // is 600 − 80 − 32 = 488; a result below zero is passed on as a negative margin.
            viewHolder.itemView.setVerticalMargins(0, listHeight - lastItemHeight - verticalPadding * 2)
        }
        val captionsData = getItem(position)
        viewHolder.binding.body.text = captionsData.data.text
        viewHolder.applyTextColor(captionsData.checked)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.captions_preview_list_item, parent, false)
        Objects.requireNonNull(view, "rootView")
        val textView = view as TextView
        val binding = FooterBinding(textView, textView)
        return CaptionViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        viewHolder as CaptionViewHolder
        // Empty payloads mean a full rebind, which super routes to the two-argument
        // onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            // Only the first payload is checked; a true payload recolors the text without
            // rebinding or remeasuring, and any other payload does nothing.
            when (payloads[0]) {
                true -> viewHolder.applyTextColor(getItem(position).checked)
            }
        }
    }

    /**
     * Only views with MarginLayoutParams change, and their left and right margins are always set
     * to zero.
     */
    fun View.setVerticalMargins(top: Int, bottom: Int) {
        when (layoutParams) {
            is MarginLayoutParams -> {
                (layoutParams as MarginLayoutParams).setMargins(0, top, 0, bottom)
                requestLayout()
            }
        }
    }

    class CaptionDiffCallback : DiffUtil.ItemCallback<CheckableData<CaptionsData>>() {

        override fun areItemsTheSame(
            oldItem: CheckableData<CaptionsData>,
            newItem: CheckableData<CaptionsData>,
        ): Boolean {
            // Rows count as the same item when their wrapped caption data is equal, whatever their
            // checked state.
            return oldItem.data == newItem.data
        }

        override fun areContentsTheSame(
            oldItem: CheckableData<CaptionsData>,
            newItem: CheckableData<CaptionsData>,
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: CheckableData<CaptionsData>,
            newItem: CheckableData<CaptionsData>
        ): Any? {
            // True means the checked flag changed; null makes DiffUtil fall back to a full rebind.
            return if (oldItem.checked != newItem.checked) true else null
        }
    }

}
