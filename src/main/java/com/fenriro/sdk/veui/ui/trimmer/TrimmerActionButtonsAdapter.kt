/*
 * Renders trimmer action buttons, binding each CheckableData's icon, label and checked state, and
 * storing the TrimmerAction in the row's tag. Clicks pass two gates: each view's
 * setOneFirePerIntervalClickListener, then a flag shared by every button of the adapter, so one
 * handled tap blocks taps on all buttons for 300 ms.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.observers.TrimmerActionDiff
import app.media.util.CheckableData
import app.ui.ext.BaseViewHolder
import app.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.veui.domain.TrimmerAction
import com.selrevel.R

/**
 * Trimmer action adapter
 */
internal class TrimmerActionButtonsAdapter(
    private val onActionClicked: (TrimmerAction) -> Unit
) : ListAdapter<CheckableData<TrimmerAction>, RecyclerView.ViewHolder>(TrimmerActionDiff.callback) {

    /**
     * Adapter-wide rather than per holder, so the 300 ms lock covers every button at once.
     */
    private var clickEnabled = true

    // Further clicks are ignored for 300 ms after a handled one
    private val itemClickListener: (View) -> Unit = { v ->
        if (clickEnabled) {
            v.handler.apply {
                clickEnabled = false
                // Posted on the view's handler, so the reset runs on that handler's thread after
                // 300 ms.
                postDelayed({ clickEnabled = true }, 300)
            }
            (v.tag as? TrimmerAction)?.let(onActionClicked)
        }
    }

    /**
     * currentList[position] gives the same item as getItem(position).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActionViewHolder).bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ActionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trimmer_action_button, parent, false))

    inner class ActionViewHolder(itemView : View) : BaseViewHolder<CheckableData<TrimmerAction>>(itemView) {
        init {
            // Every holder gets the same lambda instance, so all of them share one clickEnabled
            // gate.
            itemView.setOneFirePerIntervalClickListener(onClick = itemClickListener)
        }

        override fun bind(item: CheckableData<TrimmerAction>) {
            val itemUI = item
            itemView.isActivated = itemUI.checked
            itemView.findViewById<ImageView>(R.id.trimmerActionButtonIcon).apply {
                setImageResource(itemUI.data.iconResId)
            }
            itemView.findViewById<AppCompatTextView>(R.id.trimmerActionButtonLabel).apply {
                text = itemView.context.getString(itemUI.data.nameResId)
            }
            // The click lambda reads this tag with a safe cast, so a tag that is not a
            // TrimmerAction produces no callback.
            itemView.tag = itemUI.data
        }

    }
}
