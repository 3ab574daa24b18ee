/*
 * Keeps the loves and subscription counts as text LiveData for the screen's layout, fetching them
 * from the purchase repository when the ViewModel is created and again whenever getUserStatus is
 * called. A successful result replaces both texts, while an error only logs and leaves the
 * previous values shown. It also carries a close-after-purchase flag that the hosting activity
 * sets from its intent.
 */
package com.selrevel.refactor.lovesandsubscriptions

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.PurchasesUseCase
import app.di2.BaseViewModel
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import com.selrevel.ui.utils.NumericConversionUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LovesAndSubsViewModel @Inject constructor(private val purchaseUseCase: PurchasesUseCase) :
    BaseViewModel() {
    private val tag = "LovesAndSubsViewModel"

    /**
     * Both texts start at "0" so bound views show zero until the first response arrives.
     */
    val subscriptionCountText = MutableLiveData("0")
    val lovesCountText = MutableLiveData("0")

    /**
     * Runs once per ViewModel instance, so the request is not repeated when the activity is
     * recreated on rotation. LovesFragment loads the counts again after a purchase is consumed.
     */
    init {
        getUserStatus()
    }

    fun getUserStatus() {
        viewModelScope.launch {
            val result = purchaseUseCase.repository.getStatus()
            when (result.status) {
                Status.SUCCESS -> {
                    // A missing response, data, attributes or loves value falls back to 0 before
                    // formatting, so a null count becomes formatCount(0L, LOVES_YOU_HAVE); the
                    // subscription total below is shown as plain toString without formatting.
                    lovesCountText.value = NumericConversionUtils.formatCount(
                        ((result.data as UserStatusResponse?)?.data?.attributes?.loves ?: 0).toLong(),
                        NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE
                    )
                    subscriptionCountText.value =
                        (result.data as UserStatusResponse?)?.data?.attributes?.subscriptionTotal?.toString() ?: "0"
                }
                // On error both texts keep their earlier values, which on the first load is still
                // "0".
                Status.ERROR -> {
                    Log.d(tag, "ERROR")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Defaults to false and is overwritten by the activity from its intent extra in onCreate.
     */
    var closeActivityAfterPurchase: Boolean = false
}
