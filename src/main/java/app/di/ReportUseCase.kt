package app.di

import com.selrevel.refactor.model.repository.selrevel.report.ReportRepositoryImpl

/**
 * UseCase for reporting operations.
 */
class ReportUseCase(val reportRepository: ReportRepositoryImpl)
