/*
 * Orders products by the length of their title, so shorter titles come first.
 */
package app.loves.purchase

import com.android.billingclient.api.ProductDetails

/**
 * Comparator for presenting product lists
 */
class ProductNameComparator<T> : Comparator<ProductDetails> {

    override fun compare(o1: ProductDetails, o2: ProductDetails): Int {
        return compareValues(o1.title.length, o2.title.length)
    }
}
