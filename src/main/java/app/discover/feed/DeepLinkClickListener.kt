/*
 * Handles taps on discover banner pages. It takes the tapped position's entry from the view
 * model's banner list, converts its attributes into banner attributes and parses their link into a
 * deep-link target. Each target kind opens its own destination: navigation-graph actions from the
 * fragment for some, activities for others, an external view intent for plain URLs, and only a log
 * entry for links the parser does not recognise. Nothing happens when the list, the entry's
 * attributes, the conversion or the link is missing.
 */
package app.discover.feed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.deeplink.DeeplinkParser
import app.deeplink.DeeplinkTarget.Unknowed
import app.deeplink.DeeplinkTarget.Misabex
import app.deeplink.DeeplinkTarget.Livestream
import app.deeplink.DeeplinkTarget.Plus
import app.deeplink.DeeplinkTarget.Post
import app.deeplink.DeeplinkTarget.Story
import app.deeplink.DeeplinkTarget.Url
import app.deeplink.DeeplinkTarget.User
import com.selrevel.R
import com.selrevel.datasource.api.data.discover.DiscoverContentBannerAttributes
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment
import com.selrevel.refactor.episodes.EpisodesActivity
import com.selrevel.refactor.stories.view.StoriesViewerActivity
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import com.instabug.library.logging.InstabugLog
import com.zhpan.bannerview.BannerViewPager
import com.google.gson.GsonBuilder

class DeepLinkClickListener(val fragment: DiscoverInternalsFragment) : BannerViewPager.OnPageClickListener {

    override fun onPageClick(view: View?, position: Int) {
        val list = fragment.discoverViewModel.bannerItemsLiveData.value
        // The entry is looked up directly by position, so the position must lie within the list's
        // bounds.
        val attributes = list?.get(position)?.attributes

        // A missing or unconvertible banner gives a null item
        val item = (if (list != null && attributes != null)
            try {
                GsonBuilder().create().fromJson(
                    GsonBuilder().create().toJson(attributes),
                    DiscoverContentBannerAttributes::class.java
                )
            } catch (e: Exception) {
                null
            } else null) as DiscoverContentBannerAttributes?

        item?.link?.let { url ->

            when (val target = DeeplinkParser().parseDeeplink(url)) {
                is Misabex -> {
                    // Misabex targets navigate through a global action, passing the parsed id
                    // under EXTRA_FLICKZID.
                    fragment.findNavController().navigate(
                        R.id.action_global_misabex,
                        bundleOf("EXTRA_FLICKZID" to target.id),
                        null,
                        null
                    )
                }

                is Livestream -> {
                    // Livestreams are started through the fragment's onStreamResultContracts
                    // launcher rather than startActivity, with the parsed id as the id extra.
                    fragment.onStreamResultContracts.launch(
                        Intent(
                            fragment.requireContext(),
                            ScrollStreamsActivity::class.java
                        ).putExtra("id", target.id),
                        null
                    )
                }

                is Plus -> {
                    // FLAG_ACTIVITY_NO_HISTORY keeps the episodes screen off the back stack once
                    // the user leaves it.
                    fragment.startActivity(
                        Intent(fragment.requireContext(), EpisodesActivity::class.java)
                            .putExtra("id", target.id)
                            .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    )
                }

                is Post -> {
                    // Besides the post id, the search post screen gets fixed arguments: filter 0,
                    // back-to-search on, and user post id -1.
                    val bundleValue = Bundle().also {
                        it.putString("postId", target.id)
                        it.putString("filterId", "0")
                        it.putBoolean("backToSearch", true)
                        it.putString("userPostId", "-1")
                    }

                    fragment.findNavController()
                        .navigate(R.id.action_global_searchPostFragment, bundleValue, null, null)
                }

                is User -> {
                    // Profile navigation needs a numeric id; a non-numeric id such as abc is
                    // dropped, and nothing happens.
                    target.id.toIntOrNull()?.let {
                        fragment.findNavController().navigate(
                            R.id.action_global_navigation_profile,
                            bundleOf("id" to it),
                            null,
                            null
                        )
                    }
                }

                is Story -> {
                    fragment.startActivity(
                        Intent(fragment.requireContext(), StoriesViewerActivity::class.java).also {
                            // The stories viewer gets the whole link as its data URI, not a parsed
                            // id.
                            it.data = Uri.parse(url)
                        }
                    )
                }

                is Url -> {
                        // Plain URLs leave the app through an ACTION_VIEW intent on the target's
                        // parsed URL.
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(target.url))
                    fragment.startActivity(browserIntent)
                }

                is Unknowed -> {
                    // Unrecognised links only write the parser's error to the log.
                    InstabugLog.d("[DEEPLINK UNKNOWED] => ${target.error}")
                }
            }
        }
    }
}
