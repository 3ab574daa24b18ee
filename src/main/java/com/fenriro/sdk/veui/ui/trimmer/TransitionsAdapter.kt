/*
 * Shows the available transitions as a selectable RecyclerView list, with TransitionDiff.callback
 * computing list updates. Each row binds a CheckableData wrapper: its checked flag drives the
 * activated state of the thumbnail frame and title, and the wrapped provider is stored as the
 * row's tag. The click listener is set once per view holder and reads that tag, so a recycled row
 * always reports the provider it currently shows.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.observers.TransitionDiff
import app.media.util.CheckableData
import app.ui.ext.BaseViewHolder
import app.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import com.selrevel.R
import gl.render.Identifiable

/**
 * Adapter representing available transitions
 */
internal class TransitionsAdapter(
    private val onTransitionSelected: (TransitionEffectProvider<Identifiable>) -> Unit
) : ListAdapter<CheckableData<TransitionEffectProvider<Identifiable>>, RecyclerView.ViewHolder>(TransitionDiff.callback) {

    init {
        // Ids come from getItemId below, so RecyclerView can match rows to items across list
        // updates.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TransitionViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TransitionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transition, parent, false))

    /**
     * The id is the whole wrapper's hashCode widened to Long, not a field of the provider.
     */
    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    private inner class TransitionViewHolder(itemView: View) : BaseViewHolder<CheckableData<TransitionEffectProvider<Identifiable>>>(itemView) {

        init {
            // Attached once per holder, so it depends on bind having set the tag; a missing or
            // non-provider tag is ignored and no callback fires.
            itemView.findViewById<LinearLayout>(R.id.transitionParent).setOneFirePerIntervalClickListener {
                val transitionViewData = it.tag
                if (transitionViewData is TransitionEffectProvider<*>) {
                    onTransitionSelected.invoke(transitionViewData as TransitionEffectProvider<Identifiable>)
                }
            }
        }

        override fun bind(item: CheckableData<TransitionEffectProvider<Identifiable>>) {
            val data = item
            val transition = data.data
            itemView.findViewById<FrameLayout>(R.id.transitionItemThumb).isActivated = data.checked
            itemView.findViewById<AppCompatImageView>(R.id.transitionItemImage).setImageResource(transition.thumbRes)
            // A titleRes of 0 means no title: the view is hidden and setText below is skipped, so
            // resource id 0 is never looked up.
            itemView.findViewById<TextView>(R.id.transitionItemTitle).visibility = if (transition.titleRes != 0) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.transitionItemTitle).isActivated = data.checked
            if (transition.titleRes != 0) {
                itemView.findViewById<TextView>(R.id.transitionItemTitle).setText(transition.titleRes)
            }
            // Must be refreshed on every bind, otherwise a recycled row would report the provider
            // it showed before.
            itemView.findViewById<LinearLayout>(R.id.transitionParent).tag = transition
        }
    }
}
