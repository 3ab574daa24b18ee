/*
 * Opens the fragment's subscription management for one subscription when the confirm action runs.
 */
package com.selrevel.refactor.profile

import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionAttributes

class UnsubscribeConfirmAction(
    private val profileFragment: ProfileFragment,
    private val attributes: UserSubscriptionAttributes
) : () -> Unit {
    override fun invoke() {
        // The attributes captured at construction are passed on unchanged.
        profileFragment.openSubscriptionManagement(attributes)
    }
}
