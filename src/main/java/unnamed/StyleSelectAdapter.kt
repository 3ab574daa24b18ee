package unnamed

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.ext.BaseViewHolder
import com.fenriro.sdk.core.ui.SelectableItem
import com.selrevel.R

/**
 * The text style sheet's grid of styles: each cell previews its style in the style's colours (a
 * gradient across the cell when it has several), the selected one marked; a tapped cell is handed
 * to [onItemClick].
 */
class StyleSelectAdapter(
    private val onItemClick: (SelectableItem<*>) -> Unit
) : ListAdapter<SelectableItem<*>, StyleSelectAdapter.StyleViewHolder>(SelectableAdapter.SelectableItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder =
        StyleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_style, parent, false))

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class StyleViewHolder(view: View) : BaseViewHolder<SelectableItem<*>>(view) {
        private val previewView: TextView = view.findViewById(R.id.text_style_preview)

        override fun bind(item: SelectableItem<*>) {
            val colors = (item.item as TextStyleItem).previewColors
            previewView.setTextColor(colors.firstOrNull() ?: previewView.currentTextColor)
            previewView.paint.shader = if (colors.size > 1) {
                val width = previewView.paint.measureText(previewView.text.toString())
                LinearGradient(0F, 0F, width, 0F, colors.toIntArray(), null, Shader.TileMode.CLAMP)
            } else {
                null
            }
            itemView.isSelected = item.isSelected
            itemView.setOnClickListener { onItemClick(item) }
        }
    }
}
