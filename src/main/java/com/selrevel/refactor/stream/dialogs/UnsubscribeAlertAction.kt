/*
 * A no-argument action that builds a Play Store subscription-management link from the product's
 * name, passes it to the sheet's callbacks.showMessage, and then dismisses the sheet.
 */
package com.selrevel.refactor.stream.dialogs

import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionAttributes

internal class UnsubscribeAlertAction(
    val sheet: StreamUserProfileBottomSheet,
    val attributes: UserSubscriptionAttributes
) : () -> Unit {

    override fun invoke() {
        val subscriptionUrl =
            "https://play.google.com/store/account/subscriptions?sku=${attributes.product.attributes.name}&package=com.example.app"
        sheet.callbacks.showMessage(subscriptionUrl)
        sheet.dismiss()
    }
}
