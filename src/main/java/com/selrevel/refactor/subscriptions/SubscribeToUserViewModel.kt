/*
 * Loads a creator's subscription product and profile into LiveData and, after a store purchase,
 * sends the receipt to the backend and reports the result. Each request runs in viewModelScope and
 * branches on the resource's status ordinal: 0 is success and 1 is error, and any other ordinal
 * does nothing. savePurchaseReceipt reads state set by the other methods: the user id and creator
 * details come from userLiveData, filled by getUserById, and the cost comes from priceLiveData,
 * filled by getSubscription. Those loads should therefore finish before a receipt is saved.
 */
package com.selrevel.refactor.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.data.extensions.getField
import app.di.ProfileViewModelFactory
import app.di.PurchasesUseCase
import app.subscribe.ErrorBody
import app.subscribe.NoOpUserObserver
import app.di2.BillingPurchaseStore
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.purchases.NewProductResponse
import com.selrevel.refactor.model.usecase.SettingsUseCase
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.BrazeUtils
import kotlinx.coroutines.launch

class SubscribeToUserViewModel(
    var purchaseUseCase: PurchasesUseCase,
    val userUseCase: SettingsUseCase,
    profileUseCase: ProfileViewModelFactory
) : BillingPurchaseStore() {
    var timestamp: Long = 0
    var userLiveData: MutableLiveData<User> = MutableLiveData()
    var productLiveData: MutableLiveData<NewProductResponse> = MutableLiveData()
    val purchaseLiveData: MutableLiveData<ProductDetails> = MutableLiveData()

    private val _errorDialogState = MutableLiveData<ErrorBody>()
    val errorDialogState: LiveData<ErrorBody> = _errorDialogState

    private val _followResponse = MutableLiveData<ApiResource<FollowResponse?>>()
    val followResponse: LiveData<ApiResource<FollowResponse?>> = _followResponse

    val priceLiveData: MutableLiveData<String> = MutableLiveData()
    val currency = "USD"

    /** The store's price of the first offer phase, in micros, and its currency. */
    var localPriceMicros: Long = 0
    var localCurrencyCode: String = ""
    var quantity: String = "1"
    var text: String = ""

    init {
        // Gives userLiveData an observer from construction onward that does nothing with the
        // values it receives.
        userLiveData.observeForever(NoOpUserObserver.INSTANCE)
    }

    fun getSubscription(id: Int) = viewModelScope.launch {
        purchaseUseCase.getSubscriptionRequest(id).let {
            // status ordinal 0 is success, 1 is error
            when (it.status.ordinal) {
                0 -> {
                    // A success with null data throws here, and first() below throws if the
                    // response's data list is empty.
                    val response = it.data!!
                    productLiveData.postValue(response)
                    // Only the first product's price and quantity are kept, even when the response
                    // holds several.
                    priceLiveData.postValue(response.data.first().attributes.price)
                    // quantity is assigned directly rather than posted, so it holds the new value
                    // as soon as this line runs.
                    quantity = response.data.first().attributes.quantity
                }

                1 -> {
                    // 426: app upgrade required
                    if (it.code == 426) {
                        val errorTitle = it.getField("title")
                        val errorMessage = it.getField("text")
                        val ctaLabel = it.getField("cta")
                        _errorDialogState.postValue(ErrorBody(errorTitle, errorMessage, ctaLabel))
                    }
                }
            }
        }

    }

    fun getUserById(id: Int) = viewModelScope.launch {
        userUseCase.getUserByIdRequest(id).let { resource ->
            when (resource.status.ordinal) {
                0 -> {
                    // If data is some other ProfileResponse type, this cast throws; if it is null,
                    // null is posted to userLiveData.
                    val response = resource.data as ProfileResponse.Success?
                    userLiveData.postValue(response?.data)
                }
            }
        }
    }

    fun savePurchaseReceipt(
        productId: String,
        purchase: Purchase,
        subscriptionId: Int?,
        bonusId: Int?,
        campaignId: Int?,
        hasChildSubscriptions: MutableLiveData<Boolean>
    ) = viewModelScope.launch {
        val token = purchase.purchaseToken
        val packageName = purchase.packageName
        // If no user is loaded yet, toString on the null id yields the text "null", and that is
        // what gets sent.
        val userId = userLiveData.value?.attributes?.id.toString()

        purchaseUseCase.savePurchaseReceipts(productId, token, packageName, userId, subscriptionId, bonusId, campaignId).let { resource ->
            when (resource.status.ordinal) {
                0 -> {
                    resource.data?.apply {
                        // The caller's flag becomes true when no subscriptions are left: 0 gives
                        // true and 3 gives false. If the count is null, the flag is left
                        // unchanged.
                        this.data?.attributes?.subscriptionsAvailable?.let { hasChildSubscriptionsValue ->
                            hasChildSubscriptions.value = hasChildSubscriptionsValue <= 0
                        }
                    }

                    reportReceiptSuccess(purchase)

                    // Braze analytics
                    val link = "selrevel://user?id=${userLiveData.value?.attributes?.id}"
                    val creatorName = userLiveData.value?.attributes?.userName ?: ""
                    val creatorAvatar = userLiveData.value?.attributes?.avatar ?: ""
                    val subscriptionCost = priceLiveData.value ?: ""

                    val brazeProperties = BrazeProperties()
                    brazeProperties.addProperty(BrazeUtils.BonusLovesParams.content_creator_name.name, creatorName)
                    brazeProperties.addProperty(BrazeUtils.BonusLovesParams.content_creator_avatar_URL.name, creatorAvatar)
                    brazeProperties.addProperty(BrazeUtils.BonusLovesParams.content_creator_universal_link.name, link)
                    brazeProperties.addProperty(BrazeUtils.BonusLovesParams.subscription_cost.name, subscriptionCost)

                    Braze.getInstance(ApplicationState.instance.applicationContext)
                        .logCustomEvent(BrazeUtils.Event.HAS_SUBSCRIBED.name, brazeProperties)


                }
                1 -> {
                    // On failure the flag is always reset to false, whatever value it held before.
                    reportReceiptFailure(purchase, "An unknown error occurred")
                    hasChildSubscriptions.value = false
                }
            }
        }
    }
}
