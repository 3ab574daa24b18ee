/*
 * Launches a coroutine in viewModelScope that passes itemId to
 * getInteractionsUseCase.syncInteractionCount and keeps no result.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.addPostVideoViewer(itemId: Int){
	viewModelScope.launch {
		getInteractionsUseCase.syncInteractionCount(itemId)
	}
}
