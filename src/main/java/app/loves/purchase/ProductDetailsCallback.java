/*
 * Receives product details from the billing client, orders them with ProductNameComparator and
 * hands them to a ProductListTask run on the main thread. The billing result is not consulted; the
 * task gets whatever list came back.
 */
package app.loves.purchase;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final LovesFragment fragment;

    public ProductDetailsCallback(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        LovesFragment fragment = this.fragment;
        // A null list throws here. Lists of zero or one item skip sorting and reach
        // ProductListTask unchanged.
        if (list.size() > 1) {
            // List.sort works in place, so the list passed in is itself reordered.
            list.sort(new ProductNameComparator<>());
        }
        ProductListTask showProducts = new ProductListTask(fragment, list);
        ThreadUtils.runOnMainThread(showProducts);
    }
}
