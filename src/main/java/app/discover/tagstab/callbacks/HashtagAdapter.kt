/*
 * Shows a list of hashtag suggestions, each row with an image loaded by Glide, the name with a
 * leading '#', a formatted post count and a click listener that receives this adapter and the
 * hashtag. The `tags` list is both the source for binding and the target of `addTags`, which
 * appends a page and announces only the inserted range. Binding the row five places before the end
 * asks the listener for the next page, so fetching starts before the user reaches the last row.
 */
package app.discover.tagstab.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TagItemBinding
import app.discover.click.BaseViewHolder
import app.discover.click.HashtagViewHolder
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.datasource.api.data.suggestions.HashtagSuggestion

class HashtagAdapter(data: ArrayList<HashtagSuggestion>,
                     val listener: HashtagListener) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Holds the same ArrayList passed to the constructor, so appends through addTags also change
     * the caller's list.
     */
    var tags: ArrayList<HashtagSuggestion> = data
    /**
     * With 20 tags, binding position 15 triggers onLoadMore; with fewer than 5 tags the threshold
     * is negative and never matches.
     */
    private val prefetchDistance = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.tag_item, parent, false)
        val binding = DataBindingUtil
                .inflate<TagItemBinding>(LayoutInflater.from(parent.context), R.layout.tag_item, parent, false)
        return HashtagViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val hashtag = tags[position]
        with((viewHolder as HashtagViewHolder)) {
            tagImage.let {
                Glide.with(viewHolder.itemView.context)
                        .load(hashtag.attributes.image)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(it)
            }
            tagName.text = StringBuilder().append('#').append(hashtag.attributes.name).toString()
            tagCount.text = constraintLayout.context.resources.
                    getString(R.string.posts_amount, hashtag.attributes.count.toString())
            constraintLayout.setOnClickListener(TagSuggestionClickListener(this@HashtagAdapter, hashtag))
        }

        // Equality means the request fires only when that exact position is bound, and again each
        // time it is rebound.
        if (position == tags.size - prefetchDistance) {
            listener.onLoadMore()
        }
    }

    fun addTags(tags: ArrayList<HashtagSuggestion>) {
        this.tags.addAll(tags)
        // The parameter shadows the field, so the start is computed after addAll: 20 existing plus
        // 10 new gives start 20, count 10.
        notifyItemRangeInserted(this.tags.size - tags.size, tags.size)
    }

    override fun getItemCount(): Int {
        return tags.size
    }
}
