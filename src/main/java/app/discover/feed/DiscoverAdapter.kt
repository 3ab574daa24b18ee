/*
 * Renders the discover feed in a staggered grid. Position 0 is a full-width banner row filled from
 * the listener, and every other position shows an entry from items in a live, misabex or
 * plus-video holder chosen by its type string. getItemViewType picks the view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. For plus videos
 * it also observes interaction counts from callbacks, with the activity as lifecycle owner.
 * Callers append pages with addItems and reset with clearItems, and binding the tenth-from-last
 * position asks the listener for more.
 */
package app.discover.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.DiscoverBannerItemBinding
import app.databinding.ProfileHeaderBinding5
import app.databinding.ShapeableAvatarBinding
import app.discover.DiscoverListener
import app.discover.click.BaseViewHolder
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverContentGalreBexAttributes
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.utils.TimeUtils
import com.google.gson.GsonBuilder

/**
 * callbacks supplies per-post interaction LiveData, and activity is the lifecycle owner those
 * observers are tied to, so they stop receiving updates once the activity is destroyed.
 */
class DiscoverAdapter(
    val callbacks: PostInteractionsSource,
    private val listener: DiscoverListener,
    context: Context,
    private val activity: AppCompatActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Feed entries indexed by adapter position; index 0 still counts toward getItemCount even
     * though it is drawn as the banner row.
     */
    private val items = ArrayList<DiscoverResponseData>()

    companion object {
        const val VIEW_TYPE_ITEM_FZ = 1
        const val VIEW_TYPE_ITEM_LV = 2
        const val VIEW_TYPE_ITEM_FB = 4
        // Distance from the end of items at which onBindViewHolder calls onNearEnd.
        const val LOAD_MORE_THRESHOLD = 10
        const val VIEW_TYPE_BANNERS = 104
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        // The cast requires a StaggeredGridLayoutManager; banner rows span every column while feed
        // cards take one.
        val layoutParams = viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        when (viewHolder) {
            is BannerViewHolder -> {
                layoutParams?.isFullSpan = true
                viewHolder.bindBanners(listener.getItems())
            }
            is BaseLiveViewHolder -> {
                layoutParams?.isFullSpan = false
                val item = items[position]
                viewHolder.bind(item)
            }
            is VideoItemViewHolder -> {
                layoutParams?.isFullSpan = false
                val item = items[position]
                // Exactly one view picks the singular string, and any other count (0, 2, ...)
                // picks the plural one.
                val viewsAmount = if(item.interactions.viewsCount.toInt()==1) viewHolder.itemContainer.context.resources.getString(R.string.fb_plus_view) else{
                    viewHolder.itemContainer.context.resources.getString(R.string.fb_plus_views)}
                val viewsAmountString = viewsAmount

                // a failed conversion ends in a NullPointerException from the cast
                val attr:DiscoverContentGalreBexAttributes = (try{  GsonBuilder().create().fromJson(GsonBuilder().create().toJson(item.attributes), DiscoverContentGalreBexAttributes::class.java)} catch (e:Exception){null}) as DiscoverContentGalreBexAttributes

                // Counts arrive asynchronously, so DiscoverViewsObserver gets the holder, label
                // and parsed attributes to update the card when they do.
                callbacks.getPostInteractions(item.id,item.type).observe(activity,
                    DiscoverViewsObserver(viewHolder, viewsAmountString, attr)
                )
                if(item.user != null){
                    ImageLoader.loadUserImage(viewHolder.userImage, viewHolder.userImage.context,item.user!!.image)
                }
                ImageLoader.loadThumbnail(viewHolder.thumbnail, viewHolder.userImage.context,attr.thumbnail)
                viewHolder.userName.text = "@${item.user?.name}"
                viewHolder.videoTitle.text = attr.title
                // Joins the view count, the label chosen above and the relative age of created_at
                // with a bar separator.
                viewHolder.videoAttributes.text = "${item.interactions.viewsCount} $viewsAmountString | ${TimeUtils.timeAgoFromString(attr.created_at, false, ApplicationState.instance.applicationContext)}"

                // attr.duration is scaled by 1000 before formatting, so 95 becomes 95000L.
                viewHolder.videoDuration.text = TimeUtils.formatElapsedMinSec((attr.duration)*1000L)

                // Each tappable view gets its own listener carrying the item, holder and the
                // position captured at bind time, so each area can trigger a different action.
                viewHolder.thumbnail.setOnClickListener(DiscoverFeedItemTapListener(item,viewHolder,position))

                viewHolder.videoTitle.setOnClickListener(DiscoverFeedItemClickListener(item,viewHolder,position))

                viewHolder.videoAttributes.setOnClickListener(DiscoverFeedItemOpenListener(item,viewHolder,position))

                viewHolder.videoDuration.setOnClickListener(DiscoverFeedUserClickListener(viewHolder,item,position))
                viewHolder.userImage.setOnClickListener(UserClickListener(item,viewHolder,position))


            }
        }

        // Fires only when this exact position is bound: with 30 items it fires at position 20, and
        // with fewer than 10 items the target is negative, so it never fires.
        if (position == items.size - LOAD_MORE_THRESHOLD) {
            listener.onNearEnd()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {

        // Any view type outside the four constants gets a MisabexViewHolder on the vertical layout.
        val viewHolder: BaseViewHolder = if(i!= VIEW_TYPE_ITEM_FZ&&i!= VIEW_TYPE_ITEM_LV&&i!= VIEW_TYPE_ITEM_FB&&i!= VIEW_TYPE_BANNERS){
            val binding = DataBindingUtil.inflate<ProfileHeaderBinding5>(LayoutInflater.from(viewGroup.context), R.layout.discover_internals_vertical_item, viewGroup, false)
            when (i) {
                VIEW_TYPE_ITEM_FZ -> MisabexViewHolder(
                    binding,
                    listener
                )

                VIEW_TYPE_ITEM_LV -> LivestreamViewHolder(
                    binding,
                    listener
                )

                else -> MisabexViewHolder(
                    binding,
                    listener
                )
            }
        }else{
            when (i) {

                VIEW_TYPE_ITEM_FZ -> {
                    val binding = DataBindingUtil.inflate<ProfileHeaderBinding5>(LayoutInflater.from(viewGroup.context), R.layout.discover_internals_vertical_item, viewGroup, false)
                    MisabexViewHolder(binding, listener)
                }

                VIEW_TYPE_ITEM_LV -> {
                    val binding = DataBindingUtil.inflate<ProfileHeaderBinding5>(LayoutInflater.from(viewGroup.context), R.layout.discover_internals_vertical_item, viewGroup, false)
                    LivestreamViewHolder(binding, listener)
                }
                // Plus videos use a separate layout and binding from live and misabex cards.
                VIEW_TYPE_ITEM_FB-> {
                    val binding = DataBindingUtil.inflate<ShapeableAvatarBinding>(LayoutInflater.from(viewGroup.context), R.layout.discover_internals_selrevel_plus_item, viewGroup, false)
                    VideoItemViewHolder(binding, listener)
                }
                // only VIEW_TYPE_BANNERS is left here
                else -> {
                    // The banner row is inflated through its generated binding class directly
                    // rather than through DataBindingUtil.
                    val binding = DiscoverBannerItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                    BannerViewHolder(binding, listener)
                }
            }
        }

        return viewHolder

    }

    /**
     * Appends a page and notifies only the new range, so 20 existing items plus 10 new ones
     * reports an insert at positions 20 to 29.
     */
    fun addItems(dataToAdd: ArrayList<DiscoverResponseData>) {
        val curSize = items.size
        items.addAll(dataToAdd)
        notifyItemRangeInserted(curSize, dataToAdd.size);
    }

    /**
     * Everything is removed at once, so a full data-set change is reported instead of a range.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Position 0 is always the banner row. Elsewhere, unknown type strings are shown as misabex.
     */
    override fun getItemViewType(position: Int): Int {

        val data = when (position) {
            0 -> {
                VIEW_TYPE_BANNERS
            }
            else -> {
                when (items[position].type) {
                    "plus" -> {
                        VIEW_TYPE_ITEM_FB
                    }
                    "misabex" -> {
                        VIEW_TYPE_ITEM_FZ
                    }
                    "livestream" -> {
                        VIEW_TYPE_ITEM_LV
                    }
                    else -> {
                        VIEW_TYPE_ITEM_FZ
                    }
                }
            }
        }
        return data
    }
}
