package app.di

import app.data.revenue.RevenueRepository

/**
 * Declares no operations; it only holds the revenue repository it receives, which the view models call.
 */
class RevenueUseCase(val revenueRepository: RevenueRepository)
