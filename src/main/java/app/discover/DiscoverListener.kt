/*
 * Callbacks that a discover screen supplies to the adapter and its holders, covering item actions,
 * username and link taps, paging signals, banner setup and access to the current item list.
 */
package app.discover

import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import java.util.ArrayList

interface DiscoverListener {

    fun onItemAction(post: Int, type: Int, amount: Int?)

    fun onUsernameClicked(username: String)

    fun onItemUpdated(position: Int, postId: Int?)

    fun setupBanner(
        bannerView : BannerViewPager<DiscoverResponseData>,
        bannerIndicator : IndicatorView
    )

    fun onPageRangeChanged(startPosition: Int, endPosition: Int)

    fun getItems() : ArrayList<DiscoverResponseData>?

    fun onNearEnd()

    fun onLinkClicked(link: String)

}
