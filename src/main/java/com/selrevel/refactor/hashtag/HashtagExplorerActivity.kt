/*
 * Opens a feed for a single hashtag inside a navigation host. The tag comes from a "tag" extra, or
 * else from the launching URI. The mobile navigation graph is inflated, its start destination is
 * switched to the hashtag category feed, and the tag is passed to that feed as start arguments.
 * createIntent builds the extra-based launch intent.
 */
package com.selrevel.refactor.hashtag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.hashtag.HashtagBackCallback
import app.landing.navigation.DestinationChangeListener
import com.selrevel.R

class HashtagExplorerActivity : Hilt_HashtagExplorerActivity() {

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hashtag_explorer)

        // The URI fallback keeps everything after "name=". For example, a URI ending in name=sale
        // gives "sale". If "name=" is absent, substringAfter returns the whole URI string.
        val tag = intent.getStringExtra("tag") ?: intent.data.toString().substringAfter("name=")

        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_post_hashtag) as NavHostFragment
        navController = fragment.navController
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))

        val navGraph = fragment.navController.navInflater.inflate(R.navigation.mobile_navigation)

        val bundle = Bundle()
        bundle.putBoolean("isHashtag", true)
        bundle.putString("filterArgument", tag)
        bundle.putInt("categoryId", 0)
        // The start destination must be changed before setGraph, because setGraph is what passes
        // this bundle to the start fragment as its arguments.
        navGraph.setStartDestination(R.id.hashtagCategoryFeedFragment)
        fragment.navController.setGraph(navGraph, bundle)

        onBackPressedDispatcher.addCallback(HashtagBackCallback(this))
    }

    companion object {
        /**
         * The tag goes in the "tag" extra, which onCreate checks before the URI.
         */
        fun createIntent(context: Context, tag: String): Intent {
            val intent = Intent(context, HashtagExplorerActivity::class.java)
            intent.putExtra("tag", tag)
            return intent
        }
    }
}
