/*
 * A RecyclerView ListAdapter for the sticker list, diffed with StickerDiff.diffCallback.
 * getItemViewType maps Success items to sticker cells and StickerNone items to a progress cell,
 * and onCreateViewHolder inflates the matching layout. A sticker cell shows a placeholder and
 * loads its preview asynchronously. When the preview arrives, the drawable and the sticker are
 * stored as view tags. Every sticker cell shares one click listener built from this adapter, which
 * reads those tags.
 */
package com.fenriro.sdk.veui.ui.sticker

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.recyclerview.widget.ListAdapter
import app.media.effects.ImageLoader
import app.ui.ext.BaseViewHolder
import app.ui.anim.layoutInflater
import app.editor.drafts.StickerEffectCreationParams
import app.editor.stickers.StickerClickListener
import app.editor.stickers.StickerDiff
import app.editor.stickers.StickerItem
import com.selrevel.R

/**
 * Adapter for displaying stickers/effects list.
 *
 * @param imageLoader Image loader which loads images into the view
 * @param onStickerClickCallback Callback, called on sticker click event
 */
class EditorStickersAdapter(
    private val imageLoader: ImageLoader,
    val onStickerClickCallback: (StickerEffectCreationParams?) -> Unit,
) : ListAdapter<StickerItem, BaseViewHolder<*>>(StickerDiff.diffCallback) {

    /**
     * One instance is shared by all sticker cells, so it must tell cells apart by their view tags.
     */
    private val onItemClickListener: View.OnClickListener = StickerClickListener(this)
    /**
     * The side length of each sticker cell, applied only when a cell is created. Set it before the
     * list is shown, because changing it later does not resize cells that already exist.
     */
    var itemSize = 0

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Progress holders match no branch, so nothing is bound for them.
        when (holder) {
            is StickerViewHolder -> holder.bind(currentList[position] as StickerItem.Success)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            ITEM_TYPE_STICKER -> {
                StickerViewHolder(
                    parent.context.layoutInflater()
                        .inflate(R.layout.item_editor_sticker, parent, false)
                        .apply {
                            // Replaces the inflated params with a square of itemSize; with the
                            // default 0, the cell has zero size.
                            layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
                        } as ImageView
                )
            }
            ITEM_TYPE_GIF_PROGRESS -> GifProgressViewHolder(
                parent.context.layoutInflater()
                    .inflate(R.layout.item_editor_gif_progress, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view type of sticker view holder")
        }
    }

    /**
     * Exhaustive over the two StickerItem subtypes with no else branch, so a new subtype must be
     * added here too.
     */
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is StickerItem.Success -> ITEM_TYPE_STICKER
        is StickerItem.StickerNone -> ITEM_TYPE_GIF_PROGRESS
    }

    private inner class StickerViewHolder(view: View) : BaseViewHolder<StickerItem.Success>(view) {
        override fun bind(data: StickerItem.Success) {
            val imageView = itemView as ImageView

            with(imageView) {
                // Holders are recycled, so the tags are cleared first. This stops a click during
                // loading from using the previous sticker's data.
                setTag(R.id.tag_editor_sticker_resource, null)
                setTag(R.id.tag_editor_sticker_data, null)

                setImageResource(R.drawable.ic_gif_placeholder)

                // The tags are set only in the callback, so a cell whose load never completes
                // keeps null tags.
                imageLoader.loadDrawable(imageView, data.sticker.previewUrl.toUri()) { drawable ->
                    setTag(R.id.tag_editor_sticker_resource, drawable)
                    setTag(R.id.tag_editor_sticker_data, data.sticker)
                }

                setOnClickListener(onItemClickListener)
            }
        }
    }

    private companion object {
        private const val ITEM_TYPE_GIF_PROGRESS = 3
        private const val ITEM_TYPE_STICKER = 1
    }

    /**
     * onBindViewHolder never calls bind on this holder, so no Void value is ever needed.
     */
    private class GifProgressViewHolder(view: View) : BaseViewHolder<Void>(view) {
        override fun bind(data: Void) {
            // nothing to bind
        }
    }
}
