/*
 * Empties the local chat, subscriber, subscription and story stores, then cleans up the voice room
 * service.
 */
package com.selrevel.refactor.welcome

internal suspend fun WelcomeViewModel.cleanUpDatabases() {
    chatUseCase.repository.database.dao().deleteAll()
    subscribersUseCase.repository.database.dao().deleteAll()
    subscriptionsUseCase.repository.database.dao().deleteAll()
    storiesUseCase.repository.deleteAll()
    lantaRenServiceUseCase.cleanUp()
}
