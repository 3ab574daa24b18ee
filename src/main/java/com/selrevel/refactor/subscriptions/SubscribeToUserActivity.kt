/*
 * Shows a subscription offer for one user and runs the Play Billing purchase for it, returning the
 * subscribed user's name and id to the caller. onCreate reads the intent extras, asks the view
 * model to load the user and subscription, and hooks the view model's LiveData to observer classes
 * that call back into this activity through SubscribeCallbacks. A subscribe click leads to
 * launchPurchaseFlow, and a completed purchase is passed to consumeSubscription, which
 * acknowledges it and finishes. billingClient must be assigned before either billing method runs.
 */
package com.selrevel.refactor.subscriptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SubscribeUserBinding
import app.subscribe.DialogMessageObserver
import app.subscribe.ProductDetailsObserver
import app.subscribe.SubscribeButtonStateObserver
import app.subscribe.SubscribeCallbacks
import app.subscribe.SubscribeClickListener
import app.utils.TextViewLinks
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.selrevel.R
import com.selrevel.refactor.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SubscribeToUserActivity : Hilt_SubscribeToUserActivity(), SubscribeCallbacks {

    companion object {
        private const val USER = "USER"

        /**
         * Builds the launch intent; each optional id is stored only when it is non-null, so absent
         * ids leave no key behind.
         */
        fun newIntent(
            context: Context,
            userId: Int,
            postId: Int? = null,
            storyId: Int? = null,
            episodeId: Int? = null,
            audioId: String? = null
        ): Intent {
            return Intent(context, SubscribeToUserActivity::class.java).apply {
                putExtra(USER, userId)
                if (postId != null) putExtra("post_id", postId)
                if (storyId != null) putExtra("story_id", storyId)
                if (episodeId != null) putExtra("episode_id", episodeId)
                // onCreate reads this extra as a flag.
                if (audioId != null) putExtra("audio_id", true)
            }
        }
    }

    lateinit var binding: SubscribeUserBinding
    var postId: Int? = null
    var storyId: Int? = null
    var episodeId: Int? = null
    var audioId: Boolean = false

    val viewModel: SubscribeToUserViewModel by viewModels()

    /**
     * lateinit: reading it before assignment throws, which is why onDestroy checks isInitialized
     * first.
     */
    lateinit var billingClient: BillingClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscribeUserBinding.inflate(layoutInflater)
        binding.setSubscriptionState(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        if (intent.hasExtra(USER)) {
            // getIntExtra falls back to 0, but hasExtra guarantees the real id is used here.
            viewModel.getUserById(intent.getIntExtra(USER, 0))
        }

        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 for a missing key, so whenever the bundle exists, ids that were not
            // passed become 0 instead of staying null.
            postId = extras.getInt("post_id")
            storyId = extras.getInt("story_id")
            episodeId = extras.getInt("episode_id")
            audioId = extras.getBoolean("audio_id")
        }

        // Unlike the call above, this runs even without the USER extra, in which case it is given
        // id 0.
        viewModel.getSubscription(intent.getIntExtra(USER, 0))

        viewModel.productLiveData.observe(this, ProductDetailsObserver(this))

        viewModel.errorDialogState.observe(this, DialogMessageObserver(this))

        viewModel.purchaseLiveData.observe(this, SubscribeButtonStateObserver(this))

        binding.subscribeButton.setOnClickListener(SubscribeClickListener(this))

        val message = getString(R.string.subscription_terms)
        // Html.fromHtml collapses plain newlines, so they are turned into <br /> tags to keep the
        // terms' line breaks.
        binding.subscriptionTerms.text =
            Html.fromHtml(message.replace("\n", "<br />"))

        binding.subscriptionTerms.linksClickable = true
        binding.subscriptionTerms.setLinkTextColor(resources.getColor(R.color.color_black))
        binding.subscriptionTerms.movementMethod = LinkMovementMethod.getInstance()
        // Tapping a link in the terms opens it in WebViewActivity under the "url" extra rather
        // than in an external browser.
        TextViewLinks.setOnLinkClickListener(binding.subscriptionTerms) { url ->
            startActivity(
                WebViewActivity.newIntent(this)
                    .putExtra("url", url)
            )
        }
    }

    override fun showProgress() {
        // Throws if purchaseLiveData has no value yet, so this callback is only valid after the
        // observer has received one.
        launchPurchaseFlow(viewModel.purchaseLiveData.value!!)
    }

    override fun hideProgress() {
        finish()
    }

    fun launchPurchaseFlow(productDetails: ProductDetails) {
        // Disabling the button stops repeated taps from starting a second billing flow while the
        // first is open.
        binding.subscribeButton.isEnabled = false
        binding.subscribeButton.text = getString(R.string.payment_processing)

        val productDetailsParamsList: List<ProductDetailsParams> =
            listOf(
                ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(
                        productDetails.subscriptionOfferDetails?.firstOrNull()!!.offerToken
                    )
                    .build(),
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::billingClient.isInitialized)
            billingClient.endConnection()
    }

    // Acknowledges a completed purchase, then returns the subscribed user to the caller.
    fun consumeSubscription(purchase: Purchase) {
        lifecycleScope.launch {
            // Pending purchases and ones already acknowledged skip the whole block, so the
            // activity neither sets a result nor finishes for them.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                withContext(Dispatchers.IO) {
                    // Suspends until Play answers; the result intent is built only after this
                    // returns.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                    val user = viewModel.userLiveData.value
                    val authorName = user?.attributes?.userName
                    val authorId = viewModel.userLiveData.value?.attributes?.id
                    val result = Intent()
                    result.putExtra("sub_result", authorName)
                    result.putExtra("user_id", authorId)
                    // Hands the audio flag from the launch intent back to the caller so it can
                    // tell which flow started the purchase.
                    if (audioId) result.putExtra("audio_id", true)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            }
        }
    }
}

/**
 * A callable that finishes the given activity when invoked.
 */
class SetUpViewFinish(private val activity: SubscribeToUserActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/**
 * Same behaviour as SetUpViewFinish: invoking it closes the activity.
 */
class PurchasesUpdatedFinish(private val activity: SubscribeToUserActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/**
 * Single shared callable that does nothing, usable wherever a finish callback is expected but no
 * action is wanted.
 */
object PurchasesUpdatedNoOp : () -> Unit {
    override fun invoke() { /* no-op */ }
}
