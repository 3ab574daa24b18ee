package app.di

import app.repo.room.lovehistory.LoveHistoryApi

/**
 * Fetches a room's love history through the love-history repository it receives.
 */
class LoveHistoryUseCase(private val loveHistoryRepositoryImpl: LoveHistoryApi) {
    suspend operator fun invoke(roomName: String) = loveHistoryRepositoryImpl.getLoveHistory(roomName)
}
