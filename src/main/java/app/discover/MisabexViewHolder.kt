package app.discover

import com.google.gson.GsonBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractImageBinding
import app.discover.click.BaseViewHolder
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.datasource.api.data.discover.MisabexAttributes

class MisabexViewHolder(binding: AbstractImageBinding): BaseViewHolder(binding.root) {
    val image: ImageView = binding.image

    companion object {
        /**
         * Not assigned by create; each holder keeps its own binding, and bind reads its context
         * from the holder's own image.
         */
        lateinit var misabexBinding: AbstractImageBinding

        fun create(parent: ViewGroup): MisabexViewHolder {
            val binding: AbstractImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.user_misabex_in_discover_item, parent, false)
            return MisabexViewHolder(binding)
        }
    }

    fun bind(currentItem: DiscoverResponseData, listener: DiscoverListener) {
        // A failed parse is logged and yields null, so the placeholder shows instead of an
        // earlier item's thumbnail.
        val attributes = (try {
            GsonBuilder().create().fromJson(GsonBuilder().create().toJson(currentItem.attributes), MisabexAttributes::class.java)
        } catch (e: Exception) {
            Log.e("MisabexViewHolder", "Failed to parse item attributes", e)
            null
        }) as MisabexAttributes?

        ImageLoader.loadThumbnail(image, image.context, attributes?.thumbnail)

        // Unlike PlusViewHolder, a click here goes to the user click listener.
        image.setOnClickListener(DiscoverUserClickListener(
            listener,
            currentItem
        ))
    }
}
