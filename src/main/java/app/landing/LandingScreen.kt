/*
 * View-effect contract for moves from the landing screen: opening sections, profiles and rooms,
 * revenue toggles and the unavailable-subscription notice.
 */
package app.landing

import app.di2.ViewEffect

interface LandingScreen : ViewEffect {

    fun openDiscoverHome()

    fun openDirectMessages()

    fun openLiveStream()

    fun openLovesAndSubscriptions()

    fun onRevenueChanged(enabled: Boolean)

    fun moveToNewRoom(args: String, extra: () -> Unit)

    fun onCreateStoryClicked()

    fun openProfile(id: Int, name: String)

    fun showSubscriptionUnavailable()

}
