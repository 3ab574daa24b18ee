package app.discover.feed

import android.content.Intent
import android.net.Uri
import android.view.View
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

/**
 * Opens the destination encoded in a tapped banner's link.
 */
class BannerClickHandler(private val fragment: DiscoverHomeContentFragment) :
    BannerViewPager.OnPageClickListener {
    override fun onPageClick(view: View, i: Int) {
        // The content stays null when the banner list entry or its attributes are null.
        val feed = fragment.homeViewModel.bannerLiveData.d()?.get(i)
        val attrsAny = feed?.attributes
        val content = if (feed != null && attrsAny != null) {
            try {
                t.q.e.d().a().b(
                    t.q.e.d().a().h(attrsAny),
                    DiscoverContentBannerAttributes::class.java
                )
            } catch (e: Exception) {
                null
            }
        } else null
        // A banner without a link does nothing.
        val nativeActions = (content as DiscoverContentBannerAttributes).link ?: return
        val deepLinkDestination = DeeplinkParser().parseDeeplink(nativeActions)
        // Target types not listed below fall through with no action, because this when has no
        // else.
        when {
            deepLinkDestination is DeeplinkTarget.MisabexTarget -> {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_global_misabex, r.k.a.d(
                        Pair("EXTRA_FLICKZID", deepLinkDestination.id)
                    ), null, null
                )
            }
            deepLinkDestination is DeeplinkTarget.LivestreamTarget -> {
                // The launcher is the one stored by DiscoverNavigationBridge.setActivityLauncher.
                fragment.onStreamResultContracts.a(
                    Intent(fragment.context, ScrollStreamsActivity::class.java).putExtra(
                        "id", deepLinkDestination.id
                    ), null
                )

            }
            deepLinkDestination is DeeplinkTarget.PlusTarget -> {
                // FLAG_ACTIVITY_NO_HISTORY keeps the episodes screen out of the back stack once
                // the user leaves it.
                fragment.startActivity(
                    Intent(fragment.requireContext(), EpisodesActivity::class.java)
                        .putExtra("id", deepLinkDestination.id)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                )
            }
            deepLinkDestination is DeeplinkTarget.PostTarget -> {
                val id = deepLinkDestination.id
                // Post links reuse the search post arguments with filterId "0", backToSearch true
                // and userPostId "-1".
                NavHostFragment.findNavController(fragment).navigate(R.id.action_global_searchPostFragment,
                    ActionDiscoverFragmentToSearchPostFragment(
                        id, "0", true, "-1"
                    ).a(), null, null)
            }
            deepLinkDestination is DeeplinkTarget.UserTarget -> {
                // User ids that are not integers are ignored without any feedback.
                deepLinkDestination.id.toIntOrNull()?.let {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_navigation_profile, r.k.a.d(Pair("id", it)), null, null)
                }
            }
            deepLinkDestination is DeeplinkTarget.StoryTarget -> {
                // The story viewer receives the whole original link as data, not only a parsed id.
                fragment.startActivity(Intent(fragment.requireContext(), StoriesViewerActivity::class.java).setData(Uri.parse(nativeActions)))
            }
            deepLinkDestination is DeeplinkTarget.UrlTarget -> {
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(deepLinkDestination.url)))
            }
            deepLinkDestination is DeeplinkTarget.ErrorTarget -> {
                // Unparseable links are only logged.
                InstabugLog.d("[DEEPLINK UNKNOWED] => " + deepLinkDestination.error)
            }
        }
    }
}
