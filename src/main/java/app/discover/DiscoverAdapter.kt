/*
 * Feeds a RecyclerView with discover feed entries kept in one untyped list. addItems appends posts
 * it has not seen before and reports the inserted range. getItemViewType maps each entry's type
 * string, and for audio entries its parsed attributes, to a view type. onCreateViewHolder turns
 * that view type into a holder and gives its image a 1 dp margin, and onBindViewHolder fills the
 * holder. updatePostAttributes rewrites one post's attributes in place and redraws its row. The
 * listener must also be a Fragment, since its context supplies the screen density.
 */
package app.discover

import com.google.gson.GsonBuilder
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MediaItemBinding
import app.discover.click.BaseViewHolder
import app.discover.click.DiscoverPostViewHolder
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.datasource.api.data.discover.SelrevelAudioAttributes
import com.selrevel.datasource.api.data.discover.PostAttributes
import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import com.selrevel.ui.base.ApplicationState
import java.util.HashSet

class DiscoverAdapter(
    initialData: DiscoverViewModel.DiscoverFeedState,
    private val listener: DiscoverListener,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed Any, so each entry must match the casts that the methods below make by position.
     */
    val items = mutableListOf<Any>()
    private val applicationState = ApplicationState.instance

    /**
     * Keys are the type followed by the id, so "post" with id "42" gives "post42". Nothing here
     * removes keys, so a key seen once is skipped in every later page.
     */
    private val seenIds = HashSet<String>()

    init {
        val apiService = applicationState.apiService
        val serviceManager = applicationState.preferences
        addItems(initialData)
    }

    /**
     * Appends only items whose type and id have not been seen before, so repeated pages never
     * duplicate rows (a post, a flick and an episode may share an id).
     */
    fun addItems(dataToAdd: DiscoverViewModel.DiscoverFeedState) {
        // Read before appending so the reported range starts at the first new row. With 10 rows
        // and 3 new posts it reports start 10 and count 3; if every post is a duplicate the count
        // is 0.
        val currentIndex = items.size
        dataToAdd.posts.forEach {
            // HashSet.add returns false for a known type and id. The second add below has no effect.
            if (seenIds.add(it.type + it.id)) {
                items.add(it)
                seenIds.add(it.type + it.id)
            }
        }
        notifyItemRangeInserted(currentIndex, items.size - currentIndex)
    }

    override fun getItemViewType(position: Int): Int {
        // Posts and unknown types give 0, plus gives 6 and misabex gives 7. For direct_voice the
        // type field of the audio attributes is used, re-parsed on every call.
        return when ((items[position] as DiscoverResponseData).type) {
            "post" -> 0
            "direct_voice" -> {
                // A failed parse yields null, which becomes -1 below.
                val attributes = (try {
                    // Serialising the attributes and parsing them back converts whatever object
                    // Gson built for them into SelrevelAudioAttributes.
                    GsonBuilder().create().fromJson(GsonBuilder().create().toJson((items[position] as DiscoverResponseData).attributes), SelrevelAudioAttributes::class.java)
                } catch (e: Exception) {
                    null
                }) as SelrevelAudioAttributes?

                attributes?.type ?: -1
            }
            "plus" -> 6
            "misabex" -> 7
            else -> 0
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val baseHolder = holder as BaseViewHolder
        // Holders are matched by class, not by view type. StandardViewHolder and
        // ExclusiveViewHolder land in the DiscoverUsersViewHolder branch because they subclass it.
        when (baseHolder) {
            is DiscoverPostViewHolder -> baseHolder.bind(
                items[position] as DiscoverResponseData,
                listener
            )
            is MisabexViewHolder -> baseHolder.bind(items[position] as DiscoverResponseData, listener)
            is DiscoverUsersViewHolder -> baseHolder.bind(items[position] as DiscoverResponseData)
            is PlusViewHolder -> baseHolder.bind(items[position] as DiscoverResponseData, listener)
        }

        // Binding the row ten from the end, such as position 40 of 50, asks for more before the
        // last row shows. With fewer than ten rows it never fires, and binding that row again
        // fires it again.
        if (position == itemCount - 10) listener.onNearEnd()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val imageView: ImageView
        // Audio types 1 and 3 share the media item layout: 3 gets ExclusiveViewHolder and 1 gets
        // StandardViewHolder. Any unlisted type falls back to a post holder.
        val holder = when (viewType) {
            in arrayListOf(1, 3) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MediaItemBinding.inflate(inflater)

                val holder = when (viewType) {
                    4 -> StandardViewHolder(binding, listener)
                    3 -> ExclusiveViewHolder(binding, listener)
                    else -> StandardViewHolder(binding, listener)
                }

                imageView = holder.image
                holder
            }
            0 -> {
                val standardViewHolder = DiscoverPostViewHolder.create(parent)
                imageView = standardViewHolder.image
                standardViewHolder
            }
            6 -> {
                val plusHolder = PlusViewHolder.create(parent)
                imageView = plusHolder.image
                plusHolder
            }
            7 -> {
                val misabexHolder = MisabexViewHolder.create(parent)
                imageView = misabexHolder.image
                misabexHolder
            }
            else -> {
                val standardViewHolder = DiscoverPostViewHolder.create(parent)
                imageView = standardViewHolder.image
                standardViewHolder
            }
        }

        val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
        // One density-independent pixel in pixels, truncated, so a density of 2.75 gives 2 px.
        val spacingInPixels = (1 * (listener as Fragment).requireContext().resources.displayMetrics.density).toInt()

        params.setMargins(spacingInPixels, spacingInPixels, spacingInPixels, spacingInPixels)
        imageView.layoutParams = params

        return holder
    }

    /**
     * Every entry whose id parses to postId is updated, whatever its type. It gets the new
     * thumbnail and is marked unlocked, and its media type is replaced when a non-empty, different
     * type is given.
     */
    fun updatePostAttributes(postId: Int, thumbnail: String, type: String?) {
        items.forEachIndexed { index, item ->
            if (item is DiscoverResponseData) {
                if (item.id.toInt() == postId) {
                    val attributes = (try {
                        // The round trip builds a new PostAttributes, which replaces
                        // item.attributes below.
                        GsonBuilder().create().fromJson(GsonBuilder().create().toJson(item.attributes), PostAttributes::class.java)
                    } catch (e: Exception) {
                        null
                    }) as PostAttributes

                    attributes.apply {
                        this.thumbnail = thumbnail
                        this.isUnlocked = true

                        type?.let {
                            if (type.isNotEmpty() && type != attributes.media.type) {
                                attributes.media.type = type
                            }
                        }
                    }

                    item.attributes = attributes
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return when {
            items[position] is UserPostData -> {
                (items[position] as UserPostData).id.toLong()
            }
            else -> {
                (items[position] as MisabexData).id.toLong()
            }
        }
    }
}
