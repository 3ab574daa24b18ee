/*
 * Implements the IAppboyNavigator callbacks: URI actions go to the container as strings, news-feed
 * actions are ignored, and every intent-flag request gets the same fixed value.
 */
package app.landing.navigation

import android.content.Context

import com.appboy.IAppboyNavigator
import com.appboy.ui.actions.NewsfeedAction
import com.appboy.ui.actions.UriAction
import com.selrevel.ui.landing.view.LandingContainer

class LandingNavigator(private val container: LandingContainer) : IAppboyNavigator {

    override fun gotoNewsFeed(context: Context?, newsfeedAction: NewsfeedAction?) {}

    /**
     * URIs go through the container's deep-link handling.
     */
    override fun gotoUri(context: Context, uriAction: UriAction) {
        container.handleBrazeNotifications(uriAction.mUri.toString())
    }

    /**
     * Returns the constant 1 for every purpose, including a null one.
     */
    override fun getIntentFlags(intentFlagPurpose: IAppboyNavigator.IntentFlagPurpose?): Int {
        return 1
    }
}
