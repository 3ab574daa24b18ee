// Stand-in for Google Play Billing (com.android.billingclient:billing, not served): there is no Play Store here,
// so the store knows only the products listed in it (the backend stand-in lists each product it sells), holds no
// purchases and every purchase attempt ends unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/** A client that connects at once to a store with nothing in it; answers come on the main thread. */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
        private ProductType() {}
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder(Context context) {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    /** The products the store describes; it holds none until a product is listed (the backend stand-in lists those it sells). */
    private static final List<ProductDetails> catalog = new ArrayList<>();

    /** Lists a product in the store, described in the JSON that ProductDetails reads; it replaces an earlier description of that product. */
    public static synchronized void listProduct(String productDetailsJson) throws JSONException {
        ProductDetails product = new ProductDetails(productDetailsJson);
        catalog.removeIf(listed -> listed.getProductId().equals(product.getProductId()));
        catalog.add(product);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** The store sells nothing here: the flow ends unpaid and the purchases listener hears so with no purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unavailable = check(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is unavailable on this device");
        main.post(() -> listener.onPurchasesUpdated(unavailable, null));
        return unavailable;
    }

    /** The listed products that the query names. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        BillingResult status = check(BillingResponseCode.OK, "");
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                for (ProductDetails details : catalog) {
                    if (details.getProductId().equals(product.getProductId())) found.add(details);
                }
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(status, found));
    }

    /** Nothing was bought, so there is nothing to consume. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult status = check(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        main.post(() -> responseListener.onConsumeResponse(status, params.getPurchaseToken()));
    }

    /** Nothing was bought, so there is nothing to acknowledge. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult status = check(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(status));
    }

    private BillingResult check(int code, String message) {
        return ready ? result(code, message) : result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
