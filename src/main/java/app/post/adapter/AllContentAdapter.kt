/*
 * Binds a fixed list of content items into rows inflated from item_all_content. Each row shows the
 * item's name, reports taps to the listener with the item itself, and asks ImageLoader for the
 * item's icon along with a local drawable picked by the item's slug. onCreateViewHolder creates
 * the holders and onBindViewHolder casts them back, reading items by position. The item count
 * comes from the same list, which the adapter never changes and never announces changes for.
 */
package app.post.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.model.AllContentItem

/**
 * The items list is read on every bind and for the count, and this class never calls a notify
 * method, so contents changed after construction are not announced to the RecyclerView.
 */
class AllContentAdapter(
        private val listener: ItemClickListener,
        private val context: Context,
        private val items: List<AllContentItem>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The callback receives the bound item object, not its position.
     */
    interface ItemClickListener {
        fun onContentSelected(item: AllContentItem)
    }

    override fun onBindViewHolder(parent: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder is the only source of holders and always
        // returns an AllContentViewHolder.
        val holder: AllContentViewHolder =  parent as AllContentViewHolder
        val item = items[i]
        holder.titleView.setText(item.name)
        // A fresh listener is set on each bind, so a recycled row reports the item it currently
        // shows.
        holder.container.setOnClickListener {
            listener.onContentSelected(item)
        }
        val slug = item.slug
        // With a null slug the bind stops once the title and click handler are set, so no image
        // load is requested for that row.
        if(slug == null) return
        val imageSrc = item.icon ?: ""
        // Each of the six known slugs pairs the icon URL (empty when icon is null) with its own
        // drawable; any other slug makes no load call.
        when(slug){
            "stories_tabbar_create" -> {
                ImageLoader.load(holder.thumbnail, context, imageSrc,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_all_content_stories
                    ))
            }

            "direct_voice_tabbar_create" -> {
                ImageLoader.load(holder.thumbnail, context, imageSrc,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_all_content_dv
                    ))
            }

            "misabex_tabbar_create" -> {
                ImageLoader.load(holder.thumbnail, context, imageSrc,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_all_content_misabex
                    ))
            }

            "posts_tabbar_create" ->{
                ImageLoader.load(holder.thumbnail, context, imageSrc,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_all_content_posts
                    ))
            }

            "livestreams_tabbar_create" -> {
                ImageLoader.load(holder.thumbnail, context, imageSrc,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_all_content_livestreams
                    ))
            }

            "selrevel_plus_tabbar_create" -> {
                ImageLoader.load(holder.thumbnail, context, imageSrc,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_all_content_plus
                    ))
            }
        }
    }

    /**
     * Inflating against the parent without attaching gives the row the parent's layout params and
     * leaves attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_all_content,
            parent, false)
        return AllContentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class AllContentViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout
        val thumbnail: ImageView
        val titleView: TextView
        init {
            container = itemView.findViewById(com.selrevel.R.id.llContainer)
            thumbnail = itemView.findViewById(com.selrevel.R.id.ivImage)
            titleView = itemView.findViewById(com.selrevel.R.id.tvTitle)
        }
    }
}
