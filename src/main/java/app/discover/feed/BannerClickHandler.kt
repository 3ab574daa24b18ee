/*
 * Turns a tap on a discover banner into navigation. The tapped banner's attributes are read from
 * the home view model and converted to DiscoverContentBannerAttributes. Their link is then parsed
 * by DeeplinkParser into a DeeplinkTarget. Each target kind picks one route: a nav graph
 * destination, an activity start, a browser intent or, for Unknowed, only a log line.
 */
package app.discover.feed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.GsonBuilder
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.DeeplinkParser
import app.deeplink.DeeplinkTarget
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverContentBannerAttributes
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment
import com.selrevel.refactor.episodes.EpisodesActivity
import com.selrevel.refactor.stories.view.StoriesViewerActivity
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import com.instabug.library.logging.InstabugLog
import com.zhpan.bannerview.BannerViewPager

class BannerClickHandler(private val fragment: DiscoverHomeContentFragment) :
    BannerViewPager.OnPageClickListener {
    override fun onPageClick(view: View, i: Int) {
        // The page index i indexes straight into the banner list, and a null list gives a null
        // feed, so the click is ignored.
        val feed = fragment.homeViewModel.bannerLiveData.value?.get(i)
        val attrsAny = feed?.attributes
        val content = if (feed != null && attrsAny != null) {
            // Attributes arrive untyped, so they are serialized back to JSON and parsed into
            // DiscoverContentBannerAttributes, and any parse failure yields null.
            try {
                GsonBuilder().create().fromJson(
                    GsonBuilder().create().toJson(attrsAny),
                    DiscoverContentBannerAttributes::class.java
                )
            } catch (e: Exception) {
                null
            }
        } else null
        // With no parsed content or no link, the click ends and nothing is done.
        val nativeActions = content?.link ?: return
        val deepLinkDestination = DeeplinkParser().parseDeeplink(nativeActions)
        when {
            deepLinkDestination is DeeplinkTarget.Misabex -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_misabex, bundleOf(
                        Pair("EXTRA_FLICKZID", deepLinkDestination.id)
                    ), null, null
                )
            }
            deepLinkDestination is DeeplinkTarget.Livestream -> {
                // Uses the launcher in fragment.onStreamResultContracts, which is the same field
                // that DiscoverNavigationBridge.setActivityLauncher assigns.
                fragment.onStreamResultContracts.launch(
                    Intent(fragment.context, ScrollStreamsActivity::class.java).putExtra(
                        "id", deepLinkDestination.id
                    )
                )

            }
            deepLinkDestination is DeeplinkTarget.Plus -> {
                fragment.startActivity(
                    Intent(fragment.requireContext(), EpisodesActivity::class.java)
                        .putExtra("id", deepLinkDestination.id)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                )
            }
            deepLinkDestination is DeeplinkTarget.Post -> {
                val id = deepLinkDestination.id
                // Reuses the argument bundle of the generated action with filterId "0",
                // backToSearch true and userPostId "-1", but navigates by the global action id.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_searchPostFragment,
                    ActionDiscoverFragmentToSearchPostFragment(
                        id, "0", true, "-1"
                    ).arguments, null, null)
            }
            deepLinkDestination is DeeplinkTarget.User -> {
                // A non-numeric user id, such as "abc", makes toIntOrNull return null, and then
                // the tap does nothing.
                deepLinkDestination.id.toIntOrNull()?.let {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_navigation_profile, bundleOf(Pair("id", it)), null, null)
                }
            }
            deepLinkDestination is DeeplinkTarget.Story -> {
                // Passes the whole original link as the intent data, not only the parsed id.
                fragment.startActivity(Intent(fragment.requireContext(), StoriesViewerActivity::class.java).setData(Uri.parse(nativeActions)))
            }
            deepLinkDestination is DeeplinkTarget.Url -> {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkDestination.url)))
            }
            deepLinkDestination is DeeplinkTarget.Unknowed -> {
                InstabugLog.d("[DEEPLINK UNKNOWED] => " + deepLinkDestination.error)
            }
        }
    }
}
