/*
 * Shows a list of billing products in the fragment's recycler view from the main thread, with the
 * fragment handling item clicks.
 */
package app.loves.purchase

import com.android.billingclient.api.ProductDetails
import com.selrevel.refactor.lovesandsubscriptions.lovestab.LovesFragment
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Running products presentation to UI thread
 */
class ProductListTask(private val fragment: LovesFragment, private val productDetails: MutableList<ProductDetails>) :
    ThreadUtils.MainThreadRunnable() {
    override fun run() {

        val items = productDetails

        val binding = fragment.binding

        // A new adapter replaces any earlier one on each run, and it holds this same list
        // instance.
        binding.recyclerView.adapter = ProductsAdapter(items,fragment )

    }

}
