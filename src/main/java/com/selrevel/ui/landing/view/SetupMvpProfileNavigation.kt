/*
 * When invoked, pops the current back-stack entry and then navigates to the global user-profile
 * destination, passing the cleaned user id and the intent's source extra.
 */
package com.selrevel.ui.landing.view

import androidx.core.os.bundleOf
import com.selrevel.R

class SetupMvpProfileNavigation(
    private val userId: String,
    private val container: LandingContainer
) : () -> Unit {
    override fun invoke() {
        // Every "@" is removed, not only a leading one: "@ann" becomes "ann".
        val userIdFixed = userId.replace("@", "")
        container.navController.popBackStack()
        container.navController.navigate(
            R.id.action_global_navigation_profile_user,
            bundleOf(
                "user" to userIdFixed,
                "source" to container.intent.getStringExtra("source")
            ),
            null,
            null
        )
    }
}
