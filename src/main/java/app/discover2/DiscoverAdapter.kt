/*
 * Shows a discover feed in which adapter position 0 is a banner and each later position p shows
 * items[p - 1]. getItemViewType turns each item's type string into an integer that
 * onCreateViewHolder maps to a holder class, and onBindViewHolder then dispatches on the holder's
 * class. addItems filters by id through a set that persists for the adapter's lifetime, so an id
 * is shown once even across pages. Binding a position ten short of the item count calls onNearEnd
 * so the host can fetch more.
 */
package app.discover2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.DiscoverBannerItemBinding
import app.databinding.MediaItemBinding
import app.discover.DiscoverListener
import app.discover.DiscoverUsersViewHolder
import app.discover.ExclusiveViewHolder
import app.discover.MisabexViewHolder
import app.discover.PlusViewHolder
import app.discover.StandardViewHolder
import app.discover.click.BaseViewHolder
import app.discover.click.DiscoverPostViewHolder
import app.discover.feed.BannerViewHolder
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.datasource.api.data.discover.SelrevelAudioAttributes
import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import com.selrevel.ui.base.ApplicationState
import com.google.gson.GsonBuilder

class DiscoverAdapter(initialData: ArrayList<DiscoverResponseData>,
                      private val listener: DiscoverListener,
                      private val context: Context,
                      private val itemHeight: Int) :
        RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Only DiscoverResponseData is added here, which getItemViewType and onBindViewHolder rely on
     * when casting.
     */
    val items: ArrayList<Any> = arrayListOf()
    private val appState = ApplicationState.instance
    private val apiService = appState.apiService
    private val serviceManager = appState.preferences
    /**
     * Ids of every item ever added; never cleared, so a re-sent item is dropped for good.
     */
    private val seenIds = HashSet<String>()

    init {
        addItems(initialData)
    }


    override fun getItemViewType(position: Int): Int {
        // Type strings not listed keep 0 and fall to DiscoverPostViewHolder in onCreateViewHolder.
        var viewHolderType = 0

        // Position 0 is the banner; data items start at position 1
        if (0 == position) {
            return 104
        }

        when ((items[position - 1] as DiscoverResponseData).type) {
            "misabex" -> viewHolderType = 7
            "plus" -> viewHolderType = 6
            "post" -> viewHolderType = 0
            "direct_voice" -> {
                var audioAttribute: SelrevelAudioAttributes? = null

                try {
                    // Attributes are serialised to JSON and read back, which maps the untyped
                    // attribute object onto SelrevelAudioAttributes.
                    audioAttribute = GsonBuilder().create().fromJson(GsonBuilder().create().toJson((items[position - 1] as DiscoverResponseData).attributes),
                        SelrevelAudioAttributes::class.java)
                } catch (ignored: Exception) {
                    // a failed conversion leaves the attributes null
                }

                // A failed or null conversion gives -1, which also lands on
                // DiscoverPostViewHolder; an audio type of 3 gives ExclusiveViewHolder, 1 gives
                // StandardViewHolder.
                viewHolderType = audioAttribute?.type ?: -1
            }

        }

        return viewHolderType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder


        when (viewType) {
            7 -> holder = MisabexViewHolder.create(parent)
            6 -> holder = PlusViewHolder.create(parent)
            104 -> holder = BannerViewHolder(DiscoverBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
            // This branch returns directly and inflates without a parent, so it skips the height
            // step below.
            1, 3 -> {
                val binding = MediaItemBinding.inflate(LayoutInflater.from(parent.context))
                return if (4 == viewType) StandardViewHolder(binding, listener) else if (3 == viewType) ExclusiveViewHolder(binding, listener) else StandardViewHolder(binding, listener)
            }
            else -> holder = DiscoverPostViewHolder.create(parent)
        }

        // Misabex images take the fixed itemHeight given at construction.
        if (7 == viewType) {
            (holder as MisabexViewHolder).image.layoutParams.height = itemHeight
        }

        return holder



    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // Holders of other classes, such as those made for types 1 and 3, get no bind call here.
        if (viewHolder is DiscoverPostViewHolder) {
            viewHolder.bind(items[position - 1] as DiscoverResponseData, listener)
        } else if (viewHolder is MisabexViewHolder) {
            viewHolder.bind(items[position - 1] as DiscoverResponseData, listener)
        } else if (viewHolder is DiscoverUsersViewHolder) {
            viewHolder.bind(items[position - 1] as DiscoverResponseData)
        } else if (viewHolder is PlusViewHolder) {
            viewHolder.bind(items[position - 1] as DiscoverResponseData, listener)
        } else if (viewHolder is BannerViewHolder) {
            // The banner spans every column of the staggered grid; the cast requires a
            // StaggeredGridLayoutManager.
            val p = viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            p.isFullSpan = true
            viewHolder.bindBanners(listener.getItems())
        }

        // Positions include the banner offset: with 30 items this fires at adapter position 20,
        // which shows items[19].
        if (position == items.size - 10) {
            listener.onNearEnd()
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the banner, so an empty feed still has one row.
        return items.size + 1
    }


    fun addItems(dataToAdd: ArrayList<DiscoverResponseData>) {
        // The count includes the banner, so with 20 items new rows start at adapter position 21,
        // matching where they appear.
        val sizeONItems = itemCount
        for (data in dataToAdd) {
            // add returns false for an id already in the set, which also drops duplicates within
            // one batch.
            if (seenIds.add(data.id)) {
                items.add(data)
                seenIds.add(data.id)
            }
        }

        // With 20 items and 5 incoming, 2 of them already seen, this notifies start 21, count 3.
        notifyItemRangeInserted(sizeONItems, itemCount - sizeONItems)
    }

    override fun getItemId(position: Int): Long {
        return if (items[position] is UserPostData) (items[position] as UserPostData).id.toLong() else (items[position] as MisabexData).id.toLong()
    }

}
