package app.loves.purchase

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.selrevel.datasource.api.data.purchases.PurchaseData
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment

/**
 * Billing connection listener that hands the purchases to the fragment once setup succeeds
 */
class PurchaseQueryListener(private val purchases:ArrayList<PurchaseData>, private val fragment: LovesFragment)  : BillingClientStateListener{
    /**
     * A dropped connection is ignored, so setup is not restarted here.
     */
    override fun onBillingServiceDisconnected() {
        // Also does not need to implement
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // 0 is BillingResponseCode.OK. On any other code, nothing is shown and nothing is retried.
        if(billingResult.responseCode == 0){

            // This runs on the purchases before the fragment receives the same list.
            purchases.reverse()

            // Sending purchases details to the UI for presenting
            fragment.showPurchasesInRecycler(purchases)
        }
    }
}
