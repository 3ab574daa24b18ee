/*
 * Fetches report categories with a single pass-through call to the repository's api.
 */
package com.selrevel.refactor.model.repository.selrevel.report

import app.repo.report.ReportRepository

suspend fun getReportCategories(
    dataSource: ReportRepository
) =
    dataSource.api.getReportCategories()
