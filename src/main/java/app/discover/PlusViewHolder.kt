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
         * One binding is shared by all instances. Each create call overwrites it, so it holds the
         * most recently inflated binding.
         */
        lateinit var binding: ImageOverlayBinding

        fun create(parent: ViewGroup): PlusViewHolder {
            // Inflated without attaching; RecyclerView attaches the item view itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.user_selrevel_plus_in_discover_item, parent, false)
            return PlusViewHolder(binding)
        }
    }

    fun bind(currentItem: DiscoverResponseData, listener: DiscoverListener) {
        // A failed parse yields null, which the cast rejects.
        val attributes = (try {
            GsonBuilder().create().fromJson(GsonBuilder().create().toJson(currentItem.attributes), GalreBexAttributes::class.java)
        } catch (e: Exception) {
            null
        }) as GalreBexAttributes

        ImageLoader.loadThumbnail(image, binding.root.context, attributes.thumbnail)

        image.setOnClickListener(
            DiscoverItemClickListener(
                currentItem,
                listener
            )
        )
    }
}
