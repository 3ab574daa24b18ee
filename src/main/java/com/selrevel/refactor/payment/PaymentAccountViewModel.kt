/*
 * Holds the payment form state shared by the activity and both fragments: nullable card fields,
 * empty-string profile fields and loading flags. postUserStripe runs the injected useCase in
 * viewModelScope with sixteen strings, writes the result into the LiveData the caller passes in,
 * and then sets loadingEvent to false, which the activity observes.
 */
package com.selrevel.refactor.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.PaymentAccountViewModelFactory
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.payment.UserStripeResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentAccountViewModel @Inject constructor(private val useCase: PaymentAccountViewModelFactory) :
    ViewModel() {

    /**
     * These stay null until set; PaymentAccountFragment.clearViewModelFields sets all five back to
     * null.
     */
    var cardNumber: String? = null
    var expiryDate: String? = null
    var cvc: String? = null
    var postalCode: String? = null
    var country: String? = null

    /**
     * These start as empty strings, not null; state is written by the PaymentProfileFragment
     * spinner.
     */
    var firstName: String = ""
    var lastName: String = ""
    var addressLine1: String = ""
    var addressLine2: String = ""
    var city: String = ""
    var region: String = ""
    var state: String = ""
    var phone: String = ""
    var email: String = ""
    var ssn: String = ""
    var taxId: String = ""


    var isLoading = MutableLiveData(false)
    val loadingEvent = MutableLiveData(false)

    fun postUserStripe(
        stripeField1: String,
        stripeField2: String,
        stripeField3: String,
        stripeField4: String,
        stripeField5: String,
        stripeField6: String,
        stripeField7: String,
        stripeField8: String,
        stripeField9: String,
        stripeField10: String,
        stripeField11: String,
        stripeField12: String,
        stripeField13: String,
        stripeField14: String,
        stripeField15: String,
        stripeField16: String,
        loadResult: MutableLiveData<ApiResource<UserStripeResponse>>
    ) {
        // viewModelScope runs on the main dispatcher, so assigning .value below is allowed; the
        // launched work is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The sixteen arguments are forwarded in the same order they were received.
            loadResult.value = useCase(
                stripeField1,
                stripeField2,
                stripeField3,
                stripeField4,
                stripeField5,
                stripeField6,
                stripeField7,
                stripeField8,
                stripeField9,
                stripeField10,
                stripeField11,
                stripeField12,
                stripeField13,
                stripeField14,
                stripeField15,
                stripeField16
            )
            // This runs only after loadResult holds the response, so an observer of loadingEvent
            // sees the result already in place.
            loadingEvent.value = false
        }
    }

}
