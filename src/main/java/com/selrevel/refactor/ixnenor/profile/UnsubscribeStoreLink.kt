/*
 * Opens the Play Store subscription page for one product with an ACTION_VIEW intent started from
 * the given DvProfileFragment. As a () -> Unit, it acts only when invoked.
 */
package com.selrevel.refactor.ixnenor.profile

import android.content.Intent
import android.net.Uri
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionAttributes

/* Opens the store's subscription page for the subscribed product. */
data class UnsubscribeStoreLink(
        private val attributes: UserSubscriptionAttributes,
        private val fragment: DvProfileFragment
): () -> Unit {
    /**
     * The fragment must be attached when this runs, because Fragment.startActivity throws
     * otherwise. The sku value is the product's attributes.name and the package parameter is
     * fixed.
     */
    override fun invoke() {
        fragment.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(StringBuilder("https://play.google.com/store/account/subscriptions?sku=")
                .append(attributes.product.attributes.name)
                .append("&package=com.example.app")
                .toString())
        })
    }
}
