/*
 * Blocks the ViewModel's userId through the repository in a coroutine and publishes the response
 * to _block.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.blockUser() {
	viewModelScope.launch {
		val response = blockUserUseCase.profileRepository.blockUser(userId)
		_block.value = response
	}
}
