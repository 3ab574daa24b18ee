package app.ui.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * getItemView is open so subclasses may expose a different view.
 */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    open fun getItemView(): View = itemView

    /** The holder's view, as its subclasses name it. */
    val containerView: View get() = getItemView()

    abstract fun bind(item: T)
}
