/*
 * Shows a list of selectable auto-cut themes, each a cover image with a track name. A tap on a
 * theme that is not yet selected is reported through onThemeApply. ListAdapter diffs submitted
 * lists with AutoCutTrackDiffCallback. A full bind loads the cover and the title, then
 * bindSelectedState sets the border, text color and click handler from the checked flag. A bind
 * carrying a true payload runs only bindSelectedState, so a selection change redraws without
 * loading the image again.
 */
package com.fenriro.sdk.veui.ui.autocut

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.selrevel.R
import app.media.util.CheckableData
import app.media.effects.ImageLoader
import vendor.sdk.modules.core.ui.setOneFireClickListener
import androidx.recyclerview.widget.DiffUtil
import app.editor.export.autocut.AutoCutTheme
import app.ui.bindings.TileBinding
import app.autocut.dialog.AutoCutTrackDiffCallback

class AutoCutThemeAdapter(
    private val onThemeApply: (AutoCutTheme) -> Unit,
    private val imageLoader: ImageLoader
) : ListAdapter<CheckableData<AutoCutTheme>, AutoCutThemeAdapter.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (AutoCutTrackDiffCallback() as DiffUtil.ItemCallback<CheckableData<AutoCutTheme>>)
) {

    inner class ViewHolder(val binding: TileBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click handler is set again on every call, so it always uses the item from the latest
         * bind. Tapping an item that is already checked does nothing.
         */
        fun bindSelectedState(item: CheckableData<AutoCutTheme>) {
            binding.root.setOneFireClickListener {
                if (!item.checked) {
                    onThemeApply(item.data)
                }
            }
            binding.borderedImageView.drawBorder = item.checked
            binding.textView.setTextColor(ContextCompat.getColor(binding.root.context, if (item.checked) R.color.white else R.color.white_a50))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val imageUrl = Uri.parse(item.data.trackCoverUrl)
        // The corner radius is read in pixels from a dimension resource on every bind.
        val radius = holder.binding.root.resources.getDimensionPixelSize(R.dimen.auto_cut_image_corner_radius)
        val borderedImageView = holder.binding.borderedImageView
        imageLoader.loadWithSize(
            borderedImageView,
            imageUrl,
            radius = radius,
            placeholderResId = R.drawable.auto_cut_theme_cover
        )
        holder.binding.textView.text = item.data.trackName

        holder.bindSelectedState(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.item_autocut_theme, parent, false)
        val autocutThemeImage: BorderedImageView? = item.findViewById(R.id.autocutThemeImage)
        val themeTitle: TextView? = item.findViewById(R.id.themeTitle)
        // Fails at once with the resource name of the first missing view; the image is checked
        // before the title.
        if (autocutThemeImage == null || themeTitle == null) {
            val missingId: Int = if (autocutThemeImage == null) R.id.autocutThemeImage else R.id.themeTitle
            throw NullPointerException("Missing required view with ID: ".plus(item.resources.getResourceName(missingId)))
        }
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        return ViewHolder(TileBinding(item as LinearLayout, autocutThemeImage, themeTitle))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, which the base class sends to the two-argument
        // onBindViewHolder. A non-empty list whose first payload is not true is ignored, and the
        // holder keeps its current content.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == true) {
            // A true payload only refreshes the selection state
            val item = getItem(position)
            holder.bindSelectedState(item)
        }
    }
}
