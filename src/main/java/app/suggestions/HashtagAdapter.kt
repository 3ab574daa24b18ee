package app.suggestions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelBinding
import com.selrevel.R
import com.selrevel.datasource.api.data.suggestions.HashtagSuggestion

/**
 * An adapter for displaying hashtag suggestions in a RecyclerView.
 *
 * @property context The context used to inflate the item views.
 * @property hashtags The list of hashtag suggestions to display.
 * @property listener The listener for handling hashtag selections.
 */
class HashtagAdapter(
    private val context: Context,
    var hashtags: MutableList<HashtagSuggestion>,
    val listener: OnHashtagSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ViewHolder for binding hashtag data to the UI.
     *
     * @property binding The binding for the hashtag item layout.
     */
    inner class HashtagViewHolder(
        val binding: LabelBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback interface to handle hashtag selection events.
     */
    interface OnHashtagSelectedListener {
        /**
         * Receives a String, not the HashtagSuggestion, so callers get no other suggestion fields.
         */
        fun onHashtagSelected(hashtag: String)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns a HashtagViewHolder, so this cast cannot fail while
        // there is a single view type.
        val viewHolder = holder as HashtagViewHolder
        // position comes from RecyclerView and stays below getItemCount(), which is hashtags.size.
        val hashtagData = hashtags[position]
        val binding = viewHolder.binding

        // Set the hashtag text with a '#' prefix
        binding.label.text = StringBuilder().append('#').append(hashtagData.attributes.name).toString()

        // Set a click listener on the container to trigger the hashtag selection callback
        binding.container.setOnClickListener(
            HashtagClickListener(
                this@HashtagAdapter,
                hashtagData
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates with the adapter's context rather than parent.context, so item styling follows
        // the context passed in.
        val inflater = LayoutInflater.from(context)

        // Inflate the hashtag item layout
        val binding: LabelBinding = DataBindingUtil.inflate(
            inflater, R.layout.hashtag_item,
            parent, false
        )

        // There is one view type, so viewType is ignored.
        return HashtagViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return hashtags.size
    }

    /** Replaces the shown list with the first page of results. */
    fun submitNewList(list: List<HashtagSuggestion>) {
        hashtags = list.toMutableList()
        notifyDataSetChanged()
    }

    /** Appends a further page of results. */
    fun addList(list: List<HashtagSuggestion>) {
        val start = hashtags.size
        hashtags.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}

