/*
 * Deletes the given post through the repository in a coroutine, then stores the response in
 * _postDelete for observers.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.deletePost(postId: Int) {
	viewModelScope.launch {
		val response = postsUseCase.profileRepository.deletePost(postId)
		_postDelete.value = response
	}
}
