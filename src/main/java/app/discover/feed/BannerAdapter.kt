/*
 * Adapts discover banner items for a banner pager. Every page inflates the same network-image
 * layout, and each item's attributes are converted into banner attributes, whose URL is loaded
 * into the page's image along with the click callback given at construction.
 */
package app.discover.feed

import android.widget.ImageView
import app.banner.BannerViewHolder
import app.image.ImageLoader
import com.google.gson.GsonBuilder
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverContentBannerAttributes
import com.selrevel.datasource.api.data.discover.DiscoverResponseData

class BannerAdapter(var onClick: () -> Unit) : app.banner.BannerAdapter<DiscoverResponseData>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_net_image
    }

    override fun getItemType(position: Int): Int {
        // The type comes from the first item in the list for every position, whatever position is
        // asked, so all pages report one type.
        return data[0].id.toInt()
    }

    override fun bindData(holder: BannerViewHolder<DiscoverResponseData>, data: DiscoverResponseData, position: Int, pageSize: Int) {
        // JSON round trip into the banner attributes. A failed conversion leaves null, and the
        // page is not bound.
        val bannerData = (try {
            GsonBuilder().create()
                .fromJson(GsonBuilder().create().toJson(data.attributes), DiscoverContentBannerAttributes::class.java)
        } catch (e: Exception) {
            null
        }) as? DiscoverContentBannerAttributes ?: return
        val imageView = holder.findView<ImageView>(R.id.banner_image)
        // The onClick callback goes to the loader together with the URL; no click listener is set
        // on the view here.
        ImageLoader.loadImage(
            imageView,
            bannerData.url,
            onClick
        )
    }
}
