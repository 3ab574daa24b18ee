package app.di

import app.repo.report.ReportRepository

/**
 * UseCase for reporting operations.
 */
class ReportUseCase(private val reportRepositoryImpl: ReportRepository)
