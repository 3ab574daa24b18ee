package app.subscriptions

import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse

/**
 * openUserProfile takes a user id; manageSubscription takes the whole subscription.
 */
interface SubscriptionActionListener {
    fun onSubscriptionUserMissing()
    fun openUserProfile(userId: Int)
    fun manageSubscription(userSubscriptionResponse: UserSubscriptionResponse)
}
