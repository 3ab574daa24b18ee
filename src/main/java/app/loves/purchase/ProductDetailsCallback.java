package app.loves.purchase;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment;

import java.util.List;

import ly.img.android.pesdk.utils.ThreadUtils;

import x.c.a0_2;

public final class ProductDetailsCallback implements t.e.a.a.n {
    public final LovesFragment fragment;

    public ProductDetailsCallback(LovesFragment fragment) {this.fragment = fragment;}

    @Override
    public final void a(t.e.a.a.i billingResult, List list) {
        LovesFragment fragment = this.fragment;
        // A null list throws here. Lists of zero or one item skip sorting and reach
        // ShowProductsRunnable unchanged.
        if (list.size() > 1) {
            a0_2.U2(list, new ProductDetailsComparator<>());
        }
        ShowProductsRunnable showProducts = new ShowProductsRunnable(fragment, list);
        ThreadUtils.Companion_2.g(showProducts);
    }
}
