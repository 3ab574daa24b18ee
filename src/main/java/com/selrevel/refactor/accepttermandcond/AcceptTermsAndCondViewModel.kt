/*
 * Holds terms-of-service state for the screen. One method fetches the current status and the other
 * records acceptance, each in a coroutine on viewModelScope, which is cancelled when the view
 * model is cleared. Only SUCCESS results publish, through the two LiveData; any other status
 * leaves the values and their observers untouched.
 */
package com.selrevel.refactor.accepttermandcond

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.prefs.TokenStore
import app.core.feature.domain.usecase.AcceptTermsAndCondUseCase
import app.core.feature.domain.usecase.GetStatusTermsAndCondUseCase
import com.selrevel.networking.model.ApiResource
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AcceptTermsAndCondViewModel
    @Inject
    constructor(
        private val tokenAuthHandler: TokenStore,
        private val acceptTermsAndCondUseCase: AcceptTermsAndCondUseCase,
        private val getStatusTermsAndCondUseCase: GetStatusTermsAndCondUseCase,
    ) : ViewModel() {
        // Starts with no value, so observers receive nothing until the first successful fetch.
        private val _termsAndCondResponse: MutableLiveData<AcceptTermsAndCondResponse?> = MutableLiveData()
        val termsAndCondResponseLiveData: LiveData<AcceptTermsAndCondResponse?> get() = _termsAndCondResponse

        // Only ever set to true, and only after a successful accept call.
        private val _acceptedStatus: MutableLiveData<Boolean> = MutableLiveData()
        val acceptedStatusLiveData: LiveData<Boolean> get() = _acceptedStatus

        fun getStatusToS() {
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so assigning .value after the
                // suspending call happens on the main thread, as LiveData requires.
                val termsResponse: ApiResource<AcceptTermsAndCondResponse> = getStatusTermsAndCondUseCase.invoke()
                if (termsResponse.status == Status.SUCCESS) {
                    // A successful result with null data leaves the previous value in place.
                    termsResponse.data?.let {
                        _termsAndCondResponse.value = termsResponse.data
                    }
                }
            }
        }

        fun acceptToS() {
            viewModelScope.launch {
                val responseState: ApiResource<AcceptTermsAndCondResponse> = acceptTermsAndCondUseCase.invoke()
                if (responseState.status == Status.SUCCESS) {
                    // The store flag is set before publishing, so observers reacting to true
                    // already see it updated.
                    tokenAuthHandler.isTosAccepted = true
                    _acceptedStatus.value = true
                }
            }
        }
    }
