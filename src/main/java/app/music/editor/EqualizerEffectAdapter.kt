/*
 * Shows equalizer effect entries as RecyclerView rows, each with a CheckableEffectView, a preview
 * image and a throbber. ListAdapter diffs each submitted list through
 * EqualizerEffectDiffCallbacks, and onBindViewHolder passes currentList[position] to the holder's
 * bind. Every row shares one TrackClickListener made from this adapter, and bind stores the entry
 * it shows in itemView.tag. The checked flag sets both the image border and an animated scale.
 */
package app.music.editor

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.effect.equalizer.EffectStatus
import app.effect.equalizer.EqualizerEffectData
import app.media.effects.ImageLoader
import app.ui.anim.layoutInflater
import app.ui.ext.BaseViewHolder
import com.fenriro.sdk.core.ui.widget.CheckableEffectView
import com.fenriro.sdk.core.ui.widget.ThrobberView
import com.selrevel.R

internal class EqualizerEffectAdapter(
    private val imageLoader: ImageLoader,
    val onCheckedEffectCallback: (EqualizerEffectData) -> Unit
) : ListAdapter<EqualizerEffectData, EqualizerEffectAdapter.EqualizerEffectViewHolder>(
    EqualizerEffectDiffCallbacks.DIFF_CALLBACK
) {
    /**
     * A single listener instance serves every row and is built with the adapter itself.
     */
    private val itemClickListener = TrackClickListener(this)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EqualizerEffectViewHolder {
        val itemView = parent.context.layoutInflater().inflate(
            R.layout.item_equalizer_effect,
            parent,
            false
        )
        return EqualizerEffectViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: EqualizerEffectViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    inner class EqualizerEffectViewHolder(view: View) : BaseViewHolder<EqualizerEffectData>(view) {

        /**
         * The listener is attached once when the holder is created, not on each bind, so recycled
         * rows never stack listeners.
         */
        init {
            itemView.setOnClickListener(itemClickListener)
        }

        override fun bind(data: EqualizerEffectData) {
            // A Pending status shows the throbber and hides the title; any other status hides the
            // throbber and shows the title.
            val isExecutionAvailable = data.status == EffectStatus.Pending

            val equalizerEffect = findItemView<CheckableEffectView>(R.id.equalizerItemEffectView)

            equalizerEffect.effect = data.effect

            val previewUri = data.effect.effect.previewUri
            // With no preview URI the image is a flat light gray; otherwise the loader gets the
            // placeholder and error drawables with the URI.
            if (previewUri != null) {
                imageLoader.loadWithSize(
                    equalizerEffect.effectImage,
                    previewUri,
                    R.drawable.bg_effect_placeholder,
                    R.drawable.bg_effect_error
                )
            } else {
                equalizerEffect.effectImage.setImageResource(R.color.lightGray)
            }

            equalizerEffect.effectImage.drawBorder = data.effect.checked

            // Checked effects are shown enlarged
            val animator = equalizerEffect.animate()
            // This reads checked from the view's effect, which was just set from data.effect, so
            // the scale matches the border. Because the animation runs on every bind, a rebound
            // row eases to its scale over 200 ms.
            val scale = if (equalizerEffect.effect.checked) equalizerEffect.highlightScale else equalizerEffect.scale
            animator.scaleX(scale)
            animator.scaleY(scale)
            animator.setDuration(200L)
            animator.start()

            equalizerEffect.setTitleVisible(!isExecutionAvailable)

            val targetThrobber = findItemView<ThrobberView>(R.id.equalizerItemThrobber)
            targetThrobber.isVisible = isExecutionAvailable
            // The tag is set on every bind, so it holds the entry the row currently shows.
            itemView.tag = data
        }

        /**
         * The view is looked up on each call with no caching, so every bind repeats both lookups.
         */
        private inline fun <reified T : View> findItemView(idRes: Int): T {
            return itemView.findViewById(idRes)
        }
    }
}
