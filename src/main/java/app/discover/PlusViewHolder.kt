package app.discover

import com.google.gson.GsonBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.ImageOverlayBinding
import app.discover.click.BaseViewHolder
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.datasource.api.data.discover.GalreBexAttributes

class PlusViewHolder(binding: ImageOverlayBinding): BaseViewHolder(binding.root) {
    val image: ImageView = binding.image

    companion object {
        /**
         * Not assigned by create; each holder keeps its own binding, and bind reads its context
         * from the holder's own image.
         */
        lateinit var binding: ImageOverlayBinding

        fun create(parent: ViewGroup): PlusViewHolder {
            // Inflated without attaching; RecyclerView attaches the item view itself.
            val binding: ImageOverlayBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.user_selrevel_plus_in_discover_item, parent, false)
            return PlusViewHolder(binding)
        }
    }

    fun bind(currentItem: DiscoverResponseData, listener: DiscoverListener) {
        // A failed parse yields null, so the placeholder shows instead of an earlier item's
        // thumbnail.
        val attributes = (try {
            GsonBuilder().create().fromJson(GsonBuilder().create().toJson(currentItem.attributes), GalreBexAttributes::class.java)
        } catch (e: Exception) {
            null
        }) as GalreBexAttributes?

        ImageLoader.loadThumbnail(image, image.context, attributes?.thumbnail)

        image.setOnClickListener(
            DiscoverItemClickListener(
                currentItem,
                listener
            )
        )
    }
}
