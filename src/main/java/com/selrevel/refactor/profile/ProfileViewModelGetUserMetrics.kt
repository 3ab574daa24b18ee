/*
 * Fetches the profile for userId through getUserResourcesUseCase in a coroutine and stores the
 * response in _profileStatus.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.getUserMetrics() {
	viewModelScope.launch {
		val response = getUserResourcesUseCase.fetchProfile(userId)
		_profileStatus.value = response
	}
}
