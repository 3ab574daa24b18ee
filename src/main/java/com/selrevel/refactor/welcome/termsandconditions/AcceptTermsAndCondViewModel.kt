/*
 * Loads and accepts the terms of service. Creating the view model triggers getStatusToS, which
 * publishes the repository response on termsResponseLiveData and its bullet points on
 * bulletsPointsFlow. acceptToS sends the update through the settings repository. On success it
 * marks the terms accepted in preferences and replaces the session user; in both success and error
 * it publishes a result on uiStateFlow. Every state change is preceded by resetting the flow to
 * null.
 */
package com.selrevel.refactor.welcome.termsandconditions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.core.models.User
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.BulletsPoint
import com.selrevel.refactor.model.usecase.SettingsUseCase
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ErrorLogger
import unnamed.GetStatusTermsAndCondUseCase
import unnamed.UserPreferences

class AcceptTermsAndCondViewModel(
	private val userPreferences: UserPreferences,
	private val getStatusTermsAndCondUseCase: GetStatusTermsAndCondUseCase,
	private val settingsUseCase: SettingsUseCase,
) : ViewModel() {
	/**
	 * Null means no acceptance attempt has been made yet.
	 */
	private val _uiStateFlow = MutableStateFlow<TermsAcceptanceState?>(null)
	val uiStateFlow: StateFlow<TermsAcceptanceState?> = _uiStateFlow.asStateFlow()
	private val _termsResponse = MutableLiveData<AcceptTermsAndCondResponse>()
	val termsResponseLiveData: LiveData<AcceptTermsAndCondResponse> = _termsResponse
	
	// StateFlow pour les bullet points
	private val _bulletsPoints = MutableStateFlow<List<BulletsPoint>>(emptyList())
	/**
	 * Starts empty and changes only when a successful response carries bullet points.
	 */
	val bulletsPointsFlow: StateFlow<List<BulletsPoint>> = _bulletsPoints
	
	/**
	 * Set to true after a successful update; it is not exposed.
	 */
	private val _accepted = MutableLiveData<Boolean>()
	
	init {
		// Fetches the status as soon as the view model exists, so observers get data without
		// calling it.
		getStatusToS()
	}
	
	/**
	 * Fetches the Terms of Service (TOS) status and publishes the response and its bullet points.
	 */
	fun getStatusToS() {
		viewModelScope.launch {
			val response = getStatusTermsAndCondUseCase.repository.getStatus()
			when (response.status) {
				ApiResource.Status.SUCCESS -> {
					// A null body publishes nothing, and a null bullet list keeps the previous
					// list.
					response.data?.let { data ->
						_termsResponse.value = data
						// Collecter les bullet points
						data.data.bulletsPoints?.let { points ->
							_bulletsPoints.value = points
						}
					}
				}
				ApiResource.Status.ERROR -> {
					// If there is an error checking TOS acceptance, don't show anything.
				}
			}
		}
	}
	
	/**
	 * Accept the Terms of Service (TOS).
	 * Updates the user's preferences and the UI state.
	 */
	fun acceptToS() {
		viewModelScope.launch {
			// Resetting to null first makes repeating the same state a real value change for
			// collectors that see the null.
			_uiStateFlow.value = null
			_uiStateFlow.value = TermsAcceptanceState.Loading
			
			// The update is sent with a null argument.
			val response = settingsUseCase.repository.updateTermsAndCond(null)
			when (response.status) {
				ApiResource.Status.SUCCESS -> {
					// TOS accepted successfully
					userPreferences.setTermsAccepted(true)
					
					// The user and the state are only updated when a body is present, but
					// _accepted is set true either way.
					response.data?.let { result ->
						ApplicationState.instance.preferences.setUser(User.from(result.data))
						_uiStateFlow.value = null
						_uiStateFlow.value = TermsAcceptanceState.Accepted
					}
					_accepted.value = true
				}
				ApiResource.Status.ERROR -> {
					// Logs a fixed message; details from the response are not included.
					ErrorLogger.log(null, "Error accepting TOS", "updateProfileCompose()")
					_uiStateFlow.value = null
					_uiStateFlow.value = TermsAcceptanceState.Declined
				}
			}
		}
	}
}
