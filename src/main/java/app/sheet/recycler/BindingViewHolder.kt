package app.sheet.recycler

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T : Any>(
    private val binding: ViewDataBinding,
    private val clickCallback: ((item: T) -> Unit)?
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        // One listener per holder; it reads currentItem when clicked, so rebinding needs no new
        // listener.
        binding.root.setOnClickListener(this)
    }

    private lateinit var currentItem: T

    /**
     * Stores [sheetItem] as the current item and binds it to the layout.
     * Clicks on the [binding]'s root are passed to [clickCallback] with the current item.
     */
    fun bind(sheetItem: T) {
        currentItem = sheetItem
        // generated binding variable id of the bound item
        binding.setVariable(7, sheetItem)
        // Applies the binding now, so the row shows the new item before it is measured.
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {
        // currentItem is lateinit, so a click before the first bind throws.
        clickCallback?.invoke(currentItem)
    }
}
