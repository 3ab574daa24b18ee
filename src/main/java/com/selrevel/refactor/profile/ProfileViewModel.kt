package com.selrevel.refactor.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handle love gift Interaction (interactionsUseCase)
 */
private fun updateLove(fromId: Int, toId: Int, username: String) {
  // Launched in viewModelScope, so the request is cancelled when this ViewModel is cleared.
  viewModelScope.launch {
    interactionsUseCase.interactionsRepository.sendLove(fromId, toId, username)
  }
}

/**
 * Handle viewers etc. (interactionsUseCase)
 */
private fun updateViewers(fromId: Int, toId: Int, username: String) {
  viewModelScope.launch {
    interactionsUseCase.sendInteractionAction(fromId, toId, username)
  }
}
