/*
 * Binds Effect rows in a RecyclerView, choosing one of three layouts from each item's typeId and
 * wrapping each in a holder whose root is an ActionableEffectView. Holders receive the effect,
 * load its preview through the adapter's imageLoader when both exist, and attach effectCallback.
 * The mask holder also switches between a download button and a download animation, based on
 * whether the item is local and whether it is downloading. Set imageLoader and effectCallback
 * before rows are created: the callback is captured per holder at creation, while imageLoader is
 * read at every bind.
 */
package app.effects.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.listeners.EffectActionCallback
import app.media.effects.ImageLoader
import app.ui.anim.layoutInflater
import app.ui.ext.BaseViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.fenriro.sdk.veui.ui.widget.ActionableEffectView
import com.selrevel.R
import gl.render.Effect

/**
 * Rows are Effect items compared through EffectDiffUtil, and each item's typeId picks the row
 * layout.
 */
class EffectsAdapter : ListAdapter<Effect, RecyclerView.ViewHolder>(EffectDiffUtil.diffCallback) {

    /**
     * Read on every bind; while it is null, no preview load is started.
     */
    var imageLoader: ImageLoader? = null
    /**
     * Copied into each holder when it is created, so replacing it later only reaches holders built
     * afterwards.
     */
    var effectCallback: EffectActionCallback? = null

    override fun getItemViewType(position: Int): Int = currentList[position].typeId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 1001 (mask), 2001 (visual) and 2002 (time) are accepted; any other typeId throws
        // here.
        return when (viewType) {
            1001 -> {
                MaskEffectHolder(
                    parent.context.layoutInflater().inflate(R.layout.item_actionable_mask_effect, parent, false),
                    effectCallback
                )
            }
            2001 -> {
                ActionableEffectHolder(
                    parent.context.layoutInflater()
                        .inflate(R.layout.item_actionable_visual_effect, parent, false),
                    effectCallback
                )
            }
            2002 -> {
                ActionableEffectHolder(
                    parent.context.layoutInflater()
                        .inflate(R.layout.item_actionable_time_effect, parent, false),
                    effectCallback
                )
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes extend BaseViewHolder<Effect>, so the unchecked cast holds for every
        // type created above.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<Effect>).bind(currentList[position])
    }

    inner class ActionableEffectHolder(view: View, private val callback: EffectActionCallback?) :
        BaseViewHolder<Effect>(view) {

        /**
         * The inflated layout's root must be an ActionableEffectView, or holder creation fails
         * with ClassCastException.
         */
        private val effectView: ActionableEffectView = view as ActionableEffectView

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: Effect) {
            item.run {
                effectView.setEffect(this)
                // No load starts when the item has no previewUri or imageLoader is null.
                previewUri?.let { uri ->
                    imageLoader?.loadWithSize(
                        view = effectView.findViewById<BorderedImageView>(
                            R.id.effectImageView
                        ),
                        uri = uri,
                        placeholderResId = R.drawable.bg_effect_placeholder,
                        errorResId = R.drawable.bg_effect_error
                    )
                }
                effectView.callback = callback
            }

        }
    }

    inner class MaskEffectHolder(view: View, private val callback: EffectActionCallback?) :
        BaseViewHolder<Effect>(view) {

        private val effectView: ActionableEffectView = view as ActionableEffectView

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: Effect) {
            item.run {
                effectView.setEffect(this)
                previewUri?.let { uri ->
                    imageLoader?.loadWithSize(
                        view = effectView.findViewById<BorderedImageView>(R.id.effectImageView),
                        uri = uri,
                        placeholderResId = R.drawable.bg_effect_placeholder,
                        errorResId = R.drawable.bg_effect_error
                    )
                }
                effectView.callback = callback
                // Recycled rows keep their earlier visibility, so every branch sets both the
                // button and the animation, and cancels the animation wherever it is hidden.
                if (!isLocal()) {
                    // A remote item that is downloading shows the playing animation in place of
                    // the download button.
                    if (isDownloading) {
                        effectView.findViewById<LottieAnimationView>(R.id.downloadingAnimationView).apply {
                            visibility = View.VISIBLE
                            playAnimation()
                        }
                        effectView.findViewById<ImageView>(R.id.effectDownloadBtn).apply {
                            visibility = View.GONE
                        }
                    } else {
                        effectView.findViewById<LottieAnimationView>(R.id.downloadingAnimationView).apply {
                            visibility = View.GONE
                            cancelAnimation()
                        }
                        effectView.findViewById<ImageView>(R.id.effectDownloadBtn).apply {
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Local items need no download, so both controls are hidden.
                    effectView.findViewById<ImageView>(R.id.effectDownloadBtn).apply {
                        visibility = View.GONE
                    }
                    effectView.findViewById<LottieAnimationView>(R.id.downloadingAnimationView).apply {
                        visibility = View.GONE
                        cancelAnimation()
                    }
                }
            }
        }
    }
}
