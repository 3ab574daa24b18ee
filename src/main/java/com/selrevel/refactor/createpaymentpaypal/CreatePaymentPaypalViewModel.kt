/*
 * Submits a PayPal email through createPaymentPaypalCall and publishes the progress as UiState2
 * values in state. Loading is set first, then Success or Error depending on the response status.
 */
package com.selrevel.refactor.createpaymentpaypal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.profile.CreatePaymentPaypalRequest
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity.Companion.DEFAULT_CODE
import com.selrevel.refactor.model.repository.selrevel.user.createPaymentPaypalCall
import com.selrevel.refactor.model.usecase.SettingsUseCase
import kotlinx.coroutines.launch

class CreatePaymentPaypalViewModel(
    private val settingsUseCase: SettingsUseCase
): ViewModel() {

    /**
     * Stays null until createPaymentPaypal first runs; it is set through value on the main thread
     * of viewModelScope.
     */
    val state: MutableLiveData<UiState2> = MutableLiveData()

    sealed class UiState2 {
        object Success : UiState2()
        object Loading : UiState2()
        // Without an argument, code takes DEFAULT_CODE, which is 0.
        data class Error(val code: Int = DEFAULT_CODE) : UiState2()
    }

    fun createPaymentPaypal(email: String) {
        // Each call launches a separate coroutine that is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            state.value = UiState2.Loading
            val userRepository = settingsUseCase.userRepository
            val body = CreatePaymentPaypalRequest(email)
            val response = createPaymentPaypalCall(userRepository, body)

            // Any status other than SUCCESS or ERROR leaves state at Loading.
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    state.value = UiState2.Success
                }
                ApiResource.Status.ERROR -> {
                    // A null code falls back to DEFAULT_CODE.
                    state.value = UiState2.Error(response.code ?: DEFAULT_CODE)
                }
                else -> {}
            }
        }
    }
}
