/*
 * Shows the discover feed in a RecyclerView, picking a layout and holder from each entry's type
 * string. Callers fill the public items list; getItemViewType maps each type to a view-type
 * constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it.
 * Holders that are DiscoverItemViewHolder bind themselves, while video rows are filled here:
 * images, texts, a formatted duration, five click listeners and a views-count LiveData observer.
 * Those observers are tracked per holder in viewsCountCleanup, so each rebind detaches the
 * previous one before attaching a new one.
 */
package app.discover.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileCardBinding2
import app.databinding.ProfileHeaderBinding3
import app.discover.click.BaseViewHolder
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverContentGalreBexAttributes
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit

class DiscoverAdapter(
  var listener: DiscoverListener,
  var host: DiscoverHost?
) : RecyclerView.Adapter<BaseViewHolder>() {

  val items = ArrayList<DiscoverResponseData>()

  /**
   * One removal lambda per video holder, replaced on every bind, so each holder has at most one
   * live views-count observer.
   */
  private val viewsCountCleanup = HashMap<VideoItemViewHolder, () -> Unit>()

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    when (holder) {
      is DiscoverItemViewHolder -> holder.bind(items[position])

      is VideoItemViewHolder -> {
        val item = items[position]
        // Detaches the observer from this holder's previous bind, so a recycled holder stops
        // receiving counts for the item it showed before.
        viewsCountCleanup.remove(holder)?.invoke()

        // Converts item.attributes into DiscoverContentGalreBexAttributes through a JSON round
        // trip, for the video fields below.
        val attributes = try {
          val attrJson = GsonBuilder().create().toJson(item.attributes)
          GsonBuilder().create().fromJson(attrJson, DiscoverContentGalreBexAttributes::class.java)
        } catch (e: Exception) {
          // On failure the row keeps its old views, but its old observer has already been removed
          // above.
          null
        } ?: return

        item.user?.let {
          ImageLoader.loadAvatar(holder.userImageView, holder.userImageView.context, it.image)
        }
        ImageLoader.loadThumbnail(
          holder.thumbnailView,
          holder.userImageView.context,
          attributes.thumbnail
        )
        holder.userNameView.text = StringBuilder().append('@').append(item.user?.name).toString()
        holder.videoTitleView.text = attributes.title

        // The observer is bound to the host activity's lifecycle rather than to the holder, so it
        // must be removed explicitly through viewsCountCleanup.
        val liveData = holder.callbacks.getInteractionsLiveData(item.id, item.type)
        val hostActivity = holder.callbacks.getHostActivity()
        val viewsCountObserver = ViewsCountObserver(holder, attributes)
        liveData.observe(hostActivity, viewsCountObserver)
        viewsCountCleanup[holder] = { liveData.removeObserver(viewsCountObserver) }
        // duration is given in seconds
        val miliseconds = attributes.duration * 1000L
        // Minutes and seconds are each taken modulo 60, so hours are not shown. For example, 125 s
        // gives 125000 ms, which is 2 minutes and 5 seconds, shown as "2:05"; 3725 s also shows
        // "2:05".
        holder.durationView.text =
          String.format(
            "%01d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(miliseconds) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(miliseconds) % TimeUnit.MINUTES.toSeconds(1)
          )
        // Each view gets its own listener class, and each listener captures the holder, the item
        // and the position as they were at bind time.
        holder.thumbnailView.setOnClickListener(
          DiscoverItemClickListener(
            holder,
            item,
            position
          )
        )
        holder.videoTitleView.setOnClickListener(
          DiscoverFollowListener(
            holder,
            item,
            position
          )
        )
        holder.attributesView.setOnClickListener(
          DiscoverItemSelectListener(
            holder,
            item,
            position
          )
        )
        holder.durationView.setOnClickListener(
          DiscoverUserActionListener(
            holder,
            item,
            position
          )
        )

        holder.userImageView.setOnClickListener(
          DiscoverItemTapListener(
            holder,
            item,
            position
          )
        )
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return when (viewType) {
      // Misabex, livestream and create rows share one layout and binding type. Only video rows use
      // the selrevel plus layout.
      VIEW_TYPE_MISABEX -> {
        MisabexViewHolder(
          DataBindingUtil.inflate<ProfileCardBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.custom_view_discover_home_section_item,
            null,
            false
          ), listener
        )
      }

      VIEW_TYPE_LIVESTREAM -> {
        LiveStreamViewHolder(
          DataBindingUtil.inflate<ProfileCardBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.custom_view_discover_home_section_item,
            null,
            false
          ), listener
        )
      }

      VIEW_TYPE_VIDEO -> {
        // host!! throws if host is null, so any "plus" item needs a non-null host before its row
        // is created.
        VideoItemViewHolder(
          DataBindingUtil.inflate<ProfileHeaderBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.custom_view_discover_home_section_item_selrevel_plus,
            null,
            false
          ), listener, host!!
        )
      }

      VIEW_TYPE_CREATE -> {
        CreateButtonViewHolder(
          DataBindingUtil.inflate<ProfileCardBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.custom_view_discover_home_section_item,
            null,
            false
          ), listener
        )
      }

      else -> {
        // Unknown view types fall back to a Misabex holder.
        MisabexViewHolder(
          DataBindingUtil.inflate<ProfileCardBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.custom_view_discover_home_section_item,
            null,
            false
          ), listener
        )
      }
    }
  }

  /**
   * Maps item.type to a view type. Any unlisted type is treated as "misabex".
   */
  override fun getItemViewType(position: Int): Int {
    // Matching is exact and case-sensitive, so for example "Plus" falls through to the misabex
    // view type.
    when (items[position].type) {
      "create" -> return VIEW_TYPE_CREATE
      "plus" -> return VIEW_TYPE_VIDEO
      "livestream" -> return VIEW_TYPE_LIVESTREAM
      "misabex" -> return VIEW_TYPE_MISABEX
    }

    return VIEW_TYPE_MISABEX
  }

  override fun getItemCount() = items.size

  /**
   * These values only need to be distinct from each other; onCreateViewHolder and getItemViewType
   * both use them.
   */
  private companion object {
    const val VIEW_TYPE_MISABEX = 1
    const val VIEW_TYPE_LIVESTREAM = 2
    const val VIEW_TYPE_VIDEO = 3
    const val VIEW_TYPE_CREATE = 101
  }
}
