// Stand-in for Google Play Billing (com.android.billingclient:billing, not served): there is no Play Store here,
// so the store knows no products, holds no purchases and every purchase attempt ends unpaid.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
