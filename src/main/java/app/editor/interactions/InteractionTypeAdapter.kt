/*
 * Shows interaction types as square image cells in a RecyclerView and reports taps on them.
 * onCreateViewHolder inflates each cell at itemSize by itemSize. The holder's bind turns each
 * type's theme attribute into a drawable and wires the cell's click to onItemClick with that type.
 */
package app.editor.interactions

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.BaseViewHolder
import com.fenriro.sdk.veui.domain.InteractionOnVideoType
import com.selrevel.R

class InteractionTypeAdapter(
    private val itemSize: Int,
    private val interactions: List<InteractionOnVideoType>,
    private val onItemClick: (InteractionOnVideoType) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class InteractionTypeViewHolder(
        itemView: View,
    ) : BaseViewHolder<InteractionOnVideoType>(itemView) {

        override fun bind(data: InteractionOnVideoType) {
            // The cast requires the root of item_interaction to be an AppCompatImageView; any
            // other root throws ClassCastException.
            with(itemView as AppCompatImageView) {
                // Resolve the type's theme attribute to a drawable resource
                val value = TypedValue()
                // Passing true follows references, so value.resourceId ends at the drawable the
                // current theme points to.
                context.theme.resolveAttribute(data.attrResId, value, true)
                setImageResource(value.resourceId)
                setOnClickListener { onItemClick(data) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InteractionTypeViewHolder).bind(interactions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_interaction, parent, false).apply {
            // Replaces the inflated layout params, so the layout's own width and height are
            // ignored and every cell is square.
            layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)
        }.let { itemView -> InteractionTypeViewHolder(itemView) }
    }

    override fun getItemCount(): Int = interactions.size
}
