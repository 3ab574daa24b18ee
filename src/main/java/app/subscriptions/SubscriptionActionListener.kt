package app.subscriptions

import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse

/**
 * onUserClick takes a row position; onSubscriptionClick takes the whole subscription.
 */
interface SubscriptionActionListener {
    fun onUnsubscribe()
    fun onUserClick(position: Int)
    fun onSubscriptionClick(userSubscriptionResponse: UserSubscriptionResponse)
}
