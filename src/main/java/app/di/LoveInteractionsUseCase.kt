package app.di

import app.repo.explore.ExploreRepository

/**
 * Has no body, so it only keeps the given repository privately.
 */
class LoveInteractionsUseCase(private val loveInteractionsRepository: ExploreRepository)
