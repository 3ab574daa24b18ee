/*
 * Shows a bottom sheet of effect tiles in a RecyclerView and reports taps, applies and closes
 * through EffectSelectionListener. Fragment arguments are read lazily and set three things: the
 * title, whether the done button reads "apply to all", and whether touches on the background pass
 * through to the activity. EffectsAdapter binds each SelectableEffect to a CheckableEffectView. It
 * picks a remote preview, a local icon or a fallback drawable, and shows download state for
 * network effects. The done button moves the adapter's currentEffect snapshot into selectedEffect
 * before reporting the applied item, and cancel later reports that same snapshot.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.fenriro.sdk.core.ui.widget.CheckableEffectView
import com.fenriro.sdk.veui.databinding.EffectsV2BottomSheetBinding
import com.selrevel.R

import kotlin.LazyThreadSafetyMode

import unnamed.EditorEffect
import unnamed.EffectSnapshot
import unnamed.SelectableEffect
import unnamed.getStatusBarHeight
import unnamed.layoutInflater

/**
 * Effects V2 bottom sheet implementation
 */
class EffectsV2BottomSheet : BaseEditorV2BottomSheet(R.layout.effects_v2_bottom_sheet) {

    /**
     * Argument keys; a missing boolean reads as false and a missing title as an empty string.
     */
    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_ALLOW_PLAYBACK = "EXTRA_ALLOW_PLAYBACK"
        private const val EXTRA_SUPPORT_APPLY_ALL = "EXTRA_SUPPORT_APPLY_ALL"
    }

    /**
     * Tapping a tile calls onEffectClicked and then onEffectSelected, the done button calls
     * onEffectApplied, and cancel calls onClosed, each with the snapshot current at that point.
     */
    interface EffectSelectionListener {
        fun onEffectItemSelected(item: SelectableEffect)
        fun onEffectSelected(item: EditorEffect, prevEffect: EffectSnapshot?)
        fun onEffectApplied(item: EditorEffect, prevEffect: EffectSnapshot?)
        fun onClosed(prevEffect: EffectSnapshot?)
        fun onEffectClicked(item: EditorEffect)
    }

    override val logTag = "EffectsV2BottomSheet"
    /**
     * Set only by the done button, so it stays null until that is pressed; onClose hands it to
     * onClosed.
     */
    private var selectedEffect: EffectSnapshot? = null

    // Scroll to the selected effect only once, on the first effects bundle
    internal var needsScroll = true

    /**
     * Items are compared by the callback given at construction, and ids come from item hash codes.
     */
    class EffectsAdapter(
        itemCallback: DiffUtil.ItemCallback<SelectableEffect>
    ) : ListAdapter<SelectableEffect, EffectsAdapter.EffectViewHolder>(itemCallback) {

        var listener: EffectSelectionListener? = null

        var imageLoader: com.fenriro.sdk.core.domain.a? = null

        /**
         * Each holder captures this when it is created, so assigning a new value later does not
         * reach holders that already exist; the done button reads it and then clears it.
         */
        var currentEffect: EffectSnapshot? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
            val view = parent.context.layoutInflater.inflate(R.layout.item_editor_v2_effect, parent, false)

            return EffectViewHolder(view, listener, currentEffect)
        }

        override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
            val item = getItem(position)
            // Holders are recycled, so the tag is refreshed on every bind, and the click listener
            // reads the item from it rather than from a captured value.
            holder.itemView.tag = item
            val effect = item.effect
            // A null preview is folded into Uri.EMPTY so that one comparison selects the
            // local-icon path.
            val effectImageLink = effect.previewUri ?: Uri.EMPTY

            val effectIcon = holder.itemView.findViewById<BorderedImageView>(R.id.effectImageView)
            val downloadIconView = holder.itemView.findViewById<ImageView>(R.id.effectDownloadBtn)
            downloadIconView.setImageResource(R.drawable.ic_download_btn)

            // With no preview link, iconResId is shown centred if present, otherwise the default
            // background drawable.
            if (effectImageLink == Uri.EMPTY) {
                val localEffect = effect.iconResId
                if (localEffect == null) {
                    effectIcon.setImageResource(R.drawable.bg_effect_normal_new)
                } else {
                    effectIcon.scaleType = ImageView.ScaleType.CENTER
                    effectIcon.setImageResource(localEffect)
                }
            } else {
                imageLoader?.c(
                    effectIcon,
                    effectImageLink,
                    R.drawable.bg_effect_placeholder,
                    R.drawable.bg_effect_error,
                )
            }

            holder.effectView.setEffect(item)
            holder.effectView.p()

            // isNetworkUrl accepts http and https links; for those, the spinner shows while
            // isDownloading is true and the download button shows otherwise, so exactly one of the
            // two is visible.
            val isFromNetwork = URLUtil.isNetworkUrl(effect.uri.toString())
            if (isFromNetwork) {
                val loaderView = holder.itemView.findViewById<com.google.android.material.progressindicator.CircularProgressIndicator>(
                    R.id.downloadingAnimationView
                )
                loaderView.visibility = if (effect.isDownloading) View.VISIBLE else View.GONE
                downloadIconView.visibility = if (effect.isDownloading) View.GONE else View.VISIBLE
            } else {
                // Local effects need no download, so both the button and the spinner are hidden.
                downloadIconView.visibility = View.GONE
                holder.itemView.findViewById<com.google.android.material.progressindicator.CircularProgressIndicator>(
                    R.id.downloadingAnimationView
                ).visibility = View.GONE
            }
        }

        override fun getItemId(position: Int): Long {
            // Used because stable ids are turned on where the adapter is built; an item's id
            // follows its hashCode.
            return getItem(position).hashCode().toLong()
        }

        fun getSelectedItem(): SelectableEffect? {
            // Returns the first item flagged selected, or null when none is, in which case the
            // done button reports nothing.
            return currentList.find { it.isSelected }
        }

        inner class EffectViewHolder(
            view: View,
            listener: EffectSelectionListener?,
            prevEffect: EffectSnapshot?
        ) :
            RecyclerView.ViewHolder(view) {
            val effectView: CheckableEffectView = view as CheckableEffectView

            init {
                // The effect comes from the view's tag, so it is the item last bound to this
                // holder.
                effectView.setOnClickListener { v ->
                    listener?.onEffectClicked((v.tag as SelectableEffect).effect)
                    listener?.onEffectSelected((v.tag as SelectableEffect).effect, prevEffect)
                }
            }
        }
    }

    internal val binding by viewBinding(EffectsV2BottomSheetBinding::bind)

    /**
     * These lazy reads need the arguments bundle present, since requireArguments throws if it is
     * missing.
     */
    private val allowPlayback by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(EXTRA_ALLOW_PLAYBACK)
    }

    private val supportApplyAll by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(EXTRA_SUPPORT_APPLY_ALL)
    }

    override val isClearDimBehind: Boolean
        get() = allowPlayback

    private val title by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(EXTRA_TITLE) ?: ""
    }

    override fun onClose() {
        effectsAdapter.listener?.onClosed(selectedEffect)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Only when playback is allowed does the background take maxHeight and pass its
            // touches on.
            if (allowPlayback) {
                with(backgroundView) {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        height = maxHeight.value.toInt()
                    }
                }
                // ev.y is offset by the status bar height before the activity receives it;
                // motionEvent is the same object as ev, so dispatchEventConsumer also gets the
                // shifted coordinates.
                backgroundView.setMotionEventListener { ev ->
                    val motionEvent = ev

                    val x = ev.x
                    val y = ev.y + this@EffectsV2BottomSheet.getStatusBarHeight()

                    motionEvent.setLocation(x, y)
                    requireActivity().dispatchTouchEvent(motionEvent)
                    dispatchEventConsumer(ev)
                }
            }

            with(bottomActionsView) {
                titleView.text = title
                with(cancelBtn) {
                    setOnClickListener {
                        onClose()
                    }
                }

                with(doneBtn) {
                    // Only the label changes here; the click handling is the same either way.
                    if (supportApplyAll) {
                        text = getString(R.string.apply_to_all)
                    }
                    setOnClickListener {
                        // The snapshot is moved out of the adapter before reporting, so a later
                        // onClose reports this snapshot and currentEffect starts empty.
                        selectedEffect = effectsAdapter.currentEffect
                        effectsAdapter.currentEffect = null
                        effectsAdapter.getSelectedItem()?.let {
                            effectsAdapter.listener?.onEffectApplied(it.effect, selectedEffect)
                        }
                    }
                }
            }

            effectsRv.adapter = effectsAdapter
            // With no item animator, rebinding download state or selection redraws tiles in place.
            effectsRv.itemAnimator = null
            effectsAdapter.listener = null
        }
    }

    /**
     * Stable ids must be set before the adapter gains an observer; this initializer runs at
     * construction, before onViewCreated attaches it.
     */
    internal val effectsAdapter = EffectsAdapter(c.a).apply {
        setHasStableIds(true)
    }
}
