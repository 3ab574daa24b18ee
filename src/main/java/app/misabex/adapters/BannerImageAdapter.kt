/*
 * Binds each banner playlist item to an item_net_image page by loading the item's url into its
 * banner_image view, handing the image loader the adapter's current onImageClick callback.
 */
package app.misabex.adapters

import android.widget.ImageView
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.misabex.PlayListItemsReponse

/**
 * onImageClick is a var, so a replacement takes effect for pages bound after the change.
 */
class BannerImageAdapter(var onImageClick: (() -> Unit)?) : BannerAdapter<PlayListItemsReponse>() {
    override fun bindData(holder: BannerViewHolder<PlayListItemsReponse>, data: PlayListItemsReponse, position: Int, size: Int) {
        val playList = data
        val imageView = holder.findView(R.id.banner_image) as ImageView

        ImageLoader.loadImage(
            imageView,
            playList.url,
            onImageClick
        )
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_net_image
    }
}
