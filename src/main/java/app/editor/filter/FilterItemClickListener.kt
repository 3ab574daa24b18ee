package app.editor.filter

import android.view.View

/**
 * A tap on a filter preview: hands that filter's image to the adapter's listener.
 */
class FilterItemClickListener(private val adapter: FilterAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.listener.onFilterSelected(adapter.items[position].bitmap)
    }
}
