package app.di

import app.data.revenue.RevenueRepository

/**
 * Declares no operations; it only holds the revenue repository it receives.
 */
class RevenueUseCase(private val revenueRepository: RevenueRepository)
