package com.selrevel.refactor.ixnenor.lantaren.watchparty

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import unnamed.WatchPartyEnabledCallback
import unnamed.WatchPartyViewModel

/**
 * Enables the Watch Party in a voice room.
 * 
 * This function communicates with a repository to enable the Watch Party in a specific room. Once the repository
 * call returns, the provided callback is invoked.
 * 
 * @param roomId The ID of the room where the Watch Party should be enabled.
 * @param callback A callback to be executed once the repository call returns.
 */
suspend fun WatchPartyViewModel.watchPartyEnabled(
    roomId: String,
    callback: WatchPartyEnabledCallback
) {
    // Enable the Watch Party using the repository
    (repositoryProvider.repository as LantaRenRepositoryImpl)
        .enableWatchParty(roomId)

    // Invoke the callback to notify that the Watch Party is enabled
    callback.invoke()
}
