/*
 * Launches a coroutine in viewModelScope that passes itemId to
 * getInteractionsUseCase.removeInteraction and keeps no result.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.addMisabexViewer(itemId: Int){
	viewModelScope.launch {
		getInteractionsUseCase.removeInteraction(itemId)
	}
}
