package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The fetchProfile response is forwarded unchanged to profileStatusSource.
 */
fun ProfileViewModel.getUserMetrics() {
	viewModelScope.launch {
		val response = userResourcesUseCase.fetchProfile(userId)
		profileStatusSource.j(response)
	}
}
