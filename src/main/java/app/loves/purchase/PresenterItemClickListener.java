/*
 * Click listener for one product row: a click passes that row's ProductDetails to the
 * ProductsAdapter's listener, whichever view was clicked.
 */
package app.loves.purchase;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

public final class PresenterItemClickListener implements View.OnClickListener {
    public final ProductsAdapter presenter;
    public final ProductDetails currentItem;

    public PresenterItemClickListener(ProductsAdapter presenter, ProductDetails currentItem) {this.presenter = presenter;
        this.currentItem = currentItem;}

    @Override
    public final void onClick(View view) {
        ProductsAdapter presenter = this.presenter;
        ProductDetails currentItem = this.currentItem;
        presenter.getListener().onProductDetails(currentItem);
    }
}
