/*
 * Follows the ViewModel's userId through the repository in a coroutine and stores the response in
 * _follow.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.followUser() {
	viewModelScope.launch {
		val response = profileUseCase.profileRepository.followUser(userId)
		_follow.value = response
	}
}
