/*
 * Launches a coroutine in viewModelScope that passes itemId to
 * getInteractionsUseCase.syncInteraction and ignores any result.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.addFbPlusViewer(itemId: Int){
	viewModelScope.launch {
		getInteractionsUseCase.syncInteraction(itemId)
	}
}
