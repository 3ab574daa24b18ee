/*
 * Records the outcomes of Play Billing purchases in Firestore. Each report method builds one
 * record from a Purchase and the current user's id, then adds it as a new document to one of four
 * collections: purchases, purchases_failures, receipts or receipts_failures. The writes are
 * asynchronous and return nothing to the caller. The success and failure listeners are given this
 * store and run once Firestore answers. Success records carry the transaction data, and failure
 * records add the caller's error text.
 */
package app.di2

import com.android.billingclient.api.Purchase
import com.selrevel.model.Purchases
import com.selrevel.ui.base.ApplicationState
import com.google.firebase.firestore.FirebaseFirestore

open class BillingPurchaseStore : BaseViewModel() {
    @JvmField
    val firestore: FirebaseFirestore

    @JvmField
    val tag = "BasePurchasesViewModel"

    /**
     * Read when the store is built, so ApplicationState.instance must already exist.
     */
    @JvmField
    val userSession = ApplicationState.instance.preferences

    @JvmField
    val purchasesCollection = "purchases"

    @JvmField
    val purchasesFailuresCollection = "purchases_failures"

    @JvmField
    val receiptsCollection = "receipts"

    @JvmField
    val receiptsFailuresCollection = "receipts_failures"
    fun reportPurchaseSuccess(purchase: Purchase) {
        val purchaseDocument = firestore.collection(purchasesCollection)
        // first() throws NoSuchElementException for a purchase without SKUs; for several SKUs only
        // the first is recorded.
        val productId = purchase.skus.first()
        val token = purchase.orderId
        // The integer state is stored as text, so 1 becomes "1".
        val state = purchase.purchaseState.toString()
        // The user is read on each call, so the record names whoever is signed in when the report
        // is made.
        val uid = userSession.user.userId
        purchaseDocument
            .add(Purchases.PurchasesSuccess(product_id = productId, transaction_id = token, transaction_state = state, user_id = uid))
            .addOnSuccessListener(DocumentIdReporter(this))
            .addOnFailureListener(DocumentAddFailListener(this))
    }

    fun reportPurchaseFailure(purchase: Purchase, error: String) {
        val purchaseDocument = firestore.collection(purchasesFailuresCollection)
        val productId = purchase.skus.first()
        val uid = userSession.user.userId
        purchaseDocument
            .add(Purchases.PurchasesFail(error = error, product_id = productId, user_id = uid))
            .addOnSuccessListener(DocumentIdNotifier(this))
            .addOnFailureListener(DocumentAddExceptionLogger(this))
    }

    fun reportReceiptSuccess(purchase: Purchase) {
        val receiptDocument = firestore.collection(receiptsCollection)
        val productId = purchase.skus.first()
        val uid = userSession.user.userId
        val token = purchase.orderId
        // Despite its name, state holds the purchase token here, and it is stored as the receipt.
        val state = purchase.purchaseToken
        receiptDocument
            .add(Purchases.ReceiptSuccess(product_id = productId, receipt = state, transaction_id = token, user_id = uid))
            .addOnSuccessListener(DocumentIdTracker(this))
            .addOnFailureListener(DocumentAddFailureLogger(this))
    }

    fun reportReceiptFailure(purchase: Purchase, error: String) {
        val receiptDocument = firestore.collection(receiptsFailuresCollection)
        val productId = purchase.skus.first()
        val uid = userSession.user.userId
        val token = purchase.orderId
        val state = purchase.purchaseToken
        receiptDocument
            .add(Purchases.ReceiptFail(error = error, product_id = productId, transaction_id = token, purchase_token = state, user_id = uid))
            .addOnSuccessListener(DocumentIdLogger(this))
            .addOnFailureListener(DocumentAddErrorLogger(this))
    }

    /**
     * All four report methods write through this one instance.
     */
    init {
        firestore = FirebaseFirestore.getInstance()
    }
}
