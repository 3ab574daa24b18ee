package app.discover

import com.google.gson.GsonBuilder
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
         * One binding is shared by all instances. Each create call overwrites it, so bind reads
         * its context from the latest inflation.
         */
        lateinit var misabexBinding: AbstractImageBinding

        fun create(parent: ViewGroup): MisabexViewHolder {
            misabexBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.user_misabex_in_discover_item, parent, false)
            return MisabexViewHolder(misabexBinding)
        }
    }

    fun bind(currentItem: DiscoverResponseData, listener: DiscoverListener) {
        // A failed parse yields null, which the cast rejects.
        val attributes = (try {
            GsonBuilder().create().fromJson(GsonBuilder().create().toJson(currentItem.attributes), MisabexAttributes::class.java)
        } catch (e: Exception) {
            null
        }) as MisabexAttributes

        ImageLoader.loadThumbnail(image, misabexBinding.root.context, attributes.thumbnail)

        // Unlike PlusViewHolder, a click here goes to the user click listener.
        image.setOnClickListener(DiscoverUserClickListener(
            listener,
            currentItem
        ))
    }
}
