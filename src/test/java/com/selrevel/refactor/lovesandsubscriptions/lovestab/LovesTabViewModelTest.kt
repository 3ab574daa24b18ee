/*
 * Tests the loves tab view model against a MockWebServer that answers requests in the order its
 * responses were enqueued. The first response answers the products request, and the second answers
 * the receipt upload. The view model is wired by hand from the real repositories over one Retrofit
 * instance rooted at the server's /api/ path, so each request path can be checked. waitFor runs
 * the main looper every 10 ms until a LiveData holds a value or ten seconds pass, and it returns
 * quietly on timeout.
 */
package com.selrevel.refactor.lovesandsubscriptions.lovestab

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.PurchaseApi
import api.endpoints.UserApi
import app.data.purchases.PurchasesRepositoryImpl
import app.di.PurchasesUseCase
import com.android.billingclient.api.Purchase
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.ui.base.ApplicationState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The loves tab lists the backend's love packs and saves a bought pack's receipt: pending, done or failed. */
@RunWith(RobolectricTestRunner::class)
class LovesTabViewModelTest {

    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<ApplicationState>()
    /**
     * Requests are expected under this /api/ root, for example /api/products.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * A fresh view model on each call. The user repository reads the app-wide preferences through
     * ApplicationState.instance.
     */
    private fun newViewModel() = LovesTabViewModel(
        PurchasesUseCase(
            PurchasesRepositoryImpl(retrofit.create(PurchaseApi::class.java)),
            UserRepositoryImpl(app, retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), ApplicationState.instance.preferences)
        )
    )

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A single product whose android_product_name is hearts_100, the same id passed to
     * savePurchaseReceipt below.
     */
    private val pack = """{"data":[{"id":1,"type":"product","attributes":{"name":"100 loves","kind":"loves",
        "android_product_name":"hearts_100","tier_id":"t1","price":"1.99","quantity":"100"}}]}"""

    /**
     * A Play Billing Purchase built from its JSON; its purchaseToken tok-1 must appear in the
     * receipt request body.
     */
    private val purchase = Purchase(
        """{"orderId":"GPA.1","packageName":"com.selrevel","productId":"hearts_100","purchaseToken":"tok-1","purchaseState":0}""", ""
    )

    @Test
    fun lovePacksLoadAndAPendingReceiptIsReported() {
        server.enqueue(MockResponse().setBody(pack))
        // A receipt reply whose included.pending is true, which the test expects to map to
        // PurchaseStatus.PENDING.
        server.enqueue(MockResponse().setBody("""{"data":{"id":5,"type":"receipt"},"included":{"pending":true}}"""))
        val viewModel = newViewModel()

        viewModel.getProducts()
        waitFor { viewModel.products.value != null }
        assertEquals("hearts_100", viewModel.products.value!!.single().attributes.androidProductName)
        // takeRequest returns requests in arrival order, so this is the products call and the next
        // one taken is the receipt.
        assertEquals("/api/products", server.takeRequest().path)

        val status = MutableLiveData<LovesTabViewModel.PurchaseStatus?>()
        viewModel.savePurchaseReceipt("hearts_100", purchase, status)
        waitFor { status.value != null }
        assertEquals(LovesTabViewModel.PurchaseStatus.PENDING, status.value)
        val receipt = server.takeRequest()
        assertEquals("/api/products/receipts", receipt.path)
        assertEquals(true, receipt.body.readUtf8().contains("\"purchase_token\":\"tok-1\""))
        // Loading must be cleared once the status is posted.
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun aRefusedReceiptIsAnError() {
        server.enqueue(MockResponse().setBody(pack))
        // A 422 reply with an error body, which must become ERROR while the loading flag is still
        // cleared.
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"message":"invalid receipt"}"""))
        val viewModel = newViewModel()
        viewModel.getProducts()
        waitFor { viewModel.products.value != null }

        val status = MutableLiveData<LovesTabViewModel.PurchaseStatus?>()
        viewModel.savePurchaseReceipt("hearts_100", purchase, status)
        waitFor { status.value != null }
        assertEquals(LovesTabViewModel.PurchaseStatus.ERROR, status.value)
        assertEquals(false, viewModel.isLoading.value)
    }
}
