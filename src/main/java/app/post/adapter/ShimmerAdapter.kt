/*
 * Shows loading placeholders in a RecyclerView. shimmerType is fixed at construction and picks one
 * of three placeholder layouts for every row, and the row count is the size of placeholderIds.
 * Rows carry no data, so binding does nothing.
 */
package app.post.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.discover.click.LoadingViewHolder
import app.discover.click.PlaceholderViewHolder
import app.discover.click.ShimmerPostViewHolder
import com.selrevel.R
import app.databinding.ShimmerBinding3
import com.selrevel.databinding.ShimmerItemMisabexBinding

class ShimmerAdapter(val shimmerType: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This adapter reads only the size of this list: n entries give n placeholder rows, and an
     * empty list shows none.
     */
    var placeholderIds: ArrayList<Int> = ArrayList()


    /**
     * viewType is ignored because one shimmerType covers all rows. Matching is exact and
     * case-sensitive, so "tabs_fplus" falls to the default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // "TABS_FPLUS" and "TABS_MISABEX" have their own layouts. "TABS_POSTS" and any other value
        // use ShimmerPostViewHolder.
        when (shimmerType) {
            "TABS_FPLUS" -> {
                // Inflate the shimmer layout
                val shimmerBinding: ShimmerBinding3 =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.shimmer_item_selrevel_plus,
                        parent,
                        false
                    )
                val lastBinding = shimmerBinding
                return PlaceholderViewHolder(lastBinding)
            }

            "TABS_MISABEX" -> {
                // Inflate the shimmer layout
                val shimmerBinding: ShimmerItemMisabexBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.shimmer_item_misabex,
                        parent,
                        false
                    )
                val lastBinding = shimmerBinding
                return LoadingViewHolder(lastBinding)
            }
            "TABS_POSTS" -> {
                // Builds the same holder as the default branch.
                return ShimmerPostViewHolder.create(parent)
            }
            else -> {
                return ShimmerPostViewHolder.create(parent)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return placeholderIds.size
    }


}
