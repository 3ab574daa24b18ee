/*
 * Shows the discover banner row in one of two modes, chosen by how many banners arrive: a swiping
 * pager with an indicator for two or more, or a single static image for exactly one. The listener
 * sets up the pager and indicator on every bind, before any data is given to them. A null or empty
 * list changes no visibility, so the container keeps whatever state it had.
 */
package app.discover.feed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.hide
import app.anim.show
import app.databinding.DiscoverBannerItemBinding
import app.discover.DiscoverListener
import app.discover.click.BaseViewHolder
import app.image.ImageLoader
import com.google.gson.GsonBuilder
import com.selrevel.datasource.api.data.discover.DiscoverContentBannerAttributes
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

class BannerViewHolder(
    binding: DiscoverBannerItemBinding,
    var listener: DiscoverListener
) : BaseViewHolder(binding.root) {

    val bannerImage: ImageView = binding.itemImage
    val bannerContainer: ConstraintLayout = binding.rootLayout
    @Suppress("UNCHECKED_CAST")
    val banner = binding.bannerViewPager as BannerViewPager<DiscoverResponseData>
    val indicatorView: IndicatorView = binding.indicatorView

    fun bindBanners(bannerList: ArrayList<DiscoverResponseData>?) {
        // Setup runs on each bind, even when the list turns out to be empty.
        listener.setupBanner(banner, indicatorView)

        if (!bannerList.isNullOrEmpty()) {
            // For example, three banners go to the pager, and the single image is hidden; one
            // banner hides the pager and indicator and converts that item's attributes for the
            // plain image instead.
            if (bannerList.size > 1) {

                banner.show()
                indicatorView.show()
                bannerImage.hide()

                banner.refreshData(bannerList)

            } else {

                banner.hide()
                indicatorView.hide()
                bannerImage.show()

                // A failed conversion yields null, and then no image is loaded
                val bannerData = (try {
                    GsonBuilder().create()
                        .fromJson(GsonBuilder().create().toJson(bannerList[0].attributes), DiscoverContentBannerAttributes::class.java)
                } catch (e: Exception) {
                    null
                }) as? DiscoverContentBannerAttributes

                // The single image gets null as its click callback.
                bannerData?.let { ImageLoader.loadImage(bannerImage, it.url, null) }
            }

            // The container is shown only when at least one banner exists.
            bannerContainer.show()
        }
    }

}
