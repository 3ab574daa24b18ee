/*
 * Backs a text suggestion dropdown with its own suggestions list instead of ArrayAdapter's
 * internal storage, and getItem, getCount and getView all read that list. Its filter never narrows
 * the list: any non-null query publishes every suggestion. The adapter is then refreshed when
 * there is at least one suggestion and invalidated when there are none.
 */
package app.misabex.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.selrevel.R

/**
 *
 * SuggestionAdapter shows a list of text suggestions.
 *
 */
class SuggestionAdapter(context: Context, resource: Int) :
    ArrayAdapter<String>(context, resource), Filterable {

    val suggestions = mutableListOf<String>()
    var suggestionListener: SuggestionListener? = null

    override fun getItem(position: Int): String? {
        return this.suggestions[position]
    }

    override fun getCount(): Int {
        return this.suggestions.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint leaves the results at count 0, which makes publishResults
                // invalidate the adapter.
                if (constraint != null) {
                    results.values = suggestions
                    results.count = suggestions.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // performFiltering runs on a worker thread, and this method runs on the main
                // thread, where notifying the adapter is allowed.
                if (results != null && results.count > 0) {
                    this@SuggestionAdapter.notifyDataSetChanged()
                } else {
                    this@SuggestionAdapter.notifyDataSetInvalidated()
                }
            }
        }
    }

    /**
     * A new row is inflated on every call, and only the arrow icon gets a click listener carrying
     * this adapter and the row position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.suggestions_item_view, parent, false)

        view.findViewById<TextView>(R.id.text).text = this.suggestions[position]
        view.findViewById<View>(R.id.arrow_icon).setOnClickListener(AdapterItemClickListener(this, position))
        return view
    }
}
