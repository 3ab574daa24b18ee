/*
 * Binds billing products into a RecyclerView, one row per product showing its name and one-time
 * price. onCreateViewHolder always builds a PurchaseViewHolder, which onBindViewHolder then relies
 * on. Each row's container gets a click listener made from this adapter and that row's product.
 */
package app.loves.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FramedItemBinding
import com.android.billingclient.api.ProductDetails
import com.selrevel.R

/**
 * listener receives product callbacks; products is the list read on every bind and count.
 */
class ProductsAdapter(itemList: MutableList<ProductDetails>, val listener: ProductDetailsCallback2) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var products: List<ProductDetails> = itemList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder creates no other holder type.
        val purchaseViewHolder = holder as PurchaseViewHolder

        val product = products[position]

        purchaseViewHolder.name.text = product.name

        // Stays empty when the product has no one-time purchase offer, since the safe call yields
        // null.
        purchaseViewHolder.price.text = product.oneTimePurchaseOfferDetails?.formattedPrice

        // A new listener is set on each bind, so a reused row always refers to its current
        // product.
        purchaseViewHolder.container.setOnClickListener(
            PresenterItemClickListener(this, product))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<FramedItemBinding>(inflater, R.layout.purchase_loves_viewholder, parent, false)
        return PurchaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
       return products.size
    }
}
