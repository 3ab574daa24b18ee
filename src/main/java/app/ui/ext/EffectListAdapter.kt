/*
 * Shows CheckableArEffect items in a RecyclerView, each inflated from the given layout id, whose
 * root must be a CheckableArEffectView. Each bind tags the view with its item and picks a preview
 * uri. It then loads that uri through the optional imageLoader or sets a fixed drawable, and
 * animates the image scale to mark a checked item. For network-URL effects it also drives a
 * download button and a Lottie progress view. Clicks go to a per-holder ViewTagClickListener built
 * from the viewHolderListener set when that holder was created.
 */
package app.ui.ext

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.effects.ImageLoader
import app.ui.anim.layoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.fenriro.sdk.core.ui.widget.CheckableArEffectView
import com.selrevel.R
import gl.render.CheckableArEffect
import java.io.File

class EffectListAdapter(private val effectLayoutId: Int) :
    ListAdapter<CheckableArEffect, RecyclerView.ViewHolder>(EffectDiffCallbacks.ITEM_CALLBACK) {

    /**
     * The id is the item's hashCode, so items with equal hash codes share an id, and a change
     * covered by hashCode makes the item look new.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    interface EffectClickListener {
        fun onEffectClick(effect: CheckableArEffect)

        fun onEffectItemClick(effect: CheckableArEffect, position: Int)
    }

    /**
     * Null when nothing is checked or the list is empty; if several are checked, the first in list
     * order wins.
     */
    fun getSelectedItem() = currentList.firstOrNull { it.checked }

    var viewHolderListener: EffectClickListener? = null
    var imageLoader: ImageLoader? = null

    init {
        // Makes RecyclerView use getItemId above; RecyclerView rejects this call once observers
        // are registered, so it sits in init.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val effectHolder = holder as EffectViewHolder

        val checkableArEffect = getItem(position)
        effectHolder.getItemView().tag = checkableArEffect

        val imageUri =
            if (URLUtil.isNetworkUrl(checkableArEffect.arEffect.preview)) {
                checkableArEffect.arEffect.preview?.let { Uri.parse(it) } ?: Uri.EMPTY
            } else {
                checkableArEffect.arEffect.preview?.run {
                    when (checkableArEffect.arEffect.typeId) {
                        // preview holds a uri string
                        1000 -> Uri.parse(this)
                        // preview holds a file path
                        1001 -> Uri.fromFile(File(this))
                        else -> Uri.EMPTY
                    }
                } ?: Uri.EMPTY
            }

        // Uri.EMPTY means no usable preview, so the plain background drawable is set instead of a
        // load.
        if (imageUri == Uri.EMPTY) {
            effectHolder.getItemView().findViewById<BorderedImageView>(R.id.effectImageView)
                .setImageResource(R.drawable.bg_effect_normal)
        } else {
            // When imageLoader is null, the image view is left as it is.
            imageLoader?.let {
                it.loadWithSize(
                    effectHolder.getItemView().findViewById<BorderedImageView>(R.id.effectImageView),
                    imageUri,
                    R.drawable.bg_effect_placeholder,
                    R.drawable.bg_effect_error
                )
            }
        }
        //bind
        effectHolder.effectView.effect = checkableArEffect

        val itemView = effectHolder.effectView
        // Checked and not downloading scales to highlightScale, anything else to scale, over 200
        // ms; this runs on every bind, even for an unchanged item.
        itemView.findViewById<BorderedImageView>(R.id.effectImageView)
            .animate()
            .scaleX(if (itemView.effect.checked && !itemView.effect.isDownloading)
                itemView.highlightScale
            else
                itemView.scale)
            .scaleY(if (itemView.effect.checked && !itemView.effect.isDownloading)
                itemView.highlightScale
            else
                itemView.scale)
            .setDuration(200L)
            .start()

        // Both branches set both views and play or cancel the animation explicitly, since a
        // recycled holder otherwise keeps the state of its previous item.
        if (URLUtil.isNetworkUrl(checkableArEffect.arEffect.uri)) {
            effectHolder.effectView.findViewById<LottieAnimationView>(R.id.downloadingAnimationView)
                .setVisibility(if (checkableArEffect.isDownloading) View.VISIBLE else View.GONE)
            if (checkableArEffect.isDownloading) {
                effectHolder.effectView.findViewById<LottieAnimationView>(R.id.downloadingAnimationView)
                    .playAnimation()
                effectHolder.effectView.findViewById<ImageView>(R.id.effectDownloadBtn).setVisibility(
                    View.GONE
                )
            } else {
                effectHolder.effectView.findViewById<LottieAnimationView>(R.id.downloadingAnimationView)
                    .cancelAnimation()
                effectHolder.effectView.findViewById<ImageView>(R.id.effectDownloadBtn).setVisibility(
                    View.VISIBLE
                )
            }
        } else {
            effectHolder.effectView.findViewById<ImageView>(R.id.effectDownloadBtn)
                .setVisibility(View.GONE)
            effectHolder.effectView.findViewById<LottieAnimationView>(R.id.downloadingAnimationView)
                .setVisibility(View.GONE)
            effectHolder.effectView.findViewById<LottieAnimationView>(R.id.downloadingAnimationView)
                .cancelAnimation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = parent.context.layoutInflater().inflate(
            effectLayoutId, parent, false
        )
        return EffectViewHolder(itemView, viewHolderListener)
    }

    inner class EffectViewHolder(view: View, listener: EffectClickListener?) :
        RecyclerView.ViewHolder(view) {
        /**
         * Throws ClassCastException when the inflated layout's root is not a
         * CheckableArEffectView.
         */
        val effectView: CheckableArEffectView = view as CheckableArEffectView

        fun getItemView(): View {
            return itemView
        }

        init {
            effectView.setOnClickListener(ViewTagClickListener(this, listener))
        }
    }
}
