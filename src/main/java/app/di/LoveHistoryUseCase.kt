package app.di

import app.repo.room.lovehistory.LoveHistoryApi

/**
 * Declares no operations; it only holds the love-history API it receives.
 */
class LoveHistoryUseCase(private val loveHistoryRepositoryImpl: LoveHistoryApi)
