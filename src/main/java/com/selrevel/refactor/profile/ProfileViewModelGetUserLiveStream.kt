/*
 * Fetches the live stream for the ViewModel's userId through the repository and exposes the
 * response through _liveStream.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.getUserLiveStream(){
	viewModelScope.launch {
		val response = getUserLiveStreamUseCase.profileRepository.getLiveStream(userId)
		_liveStream.value = response
	}
}
