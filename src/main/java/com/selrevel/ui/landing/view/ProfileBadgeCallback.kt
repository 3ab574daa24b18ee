/*
 * Forwards each boolean it receives, unchanged, to the container's applyRevenueState.
 */
package com.selrevel.ui.landing.view

class ProfileBadgeCallback(
    private val container: LandingContainer
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        container.applyRevenueState(value)
    }
}
