/*
 * Submits a report through the repository's api as multipart parts, forwarding every argument
 * unchanged and in order.
 */
package com.selrevel.refactor.model.repository.selrevel.report

import app.repo.report.ReportRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The five RequestBody arguments share one type, so swapping two still compiles but sends values
 * under the wrong fields.
 */
suspend fun report(
    dataSource: ReportRepository,
    reportTypeBody: RequestBody,
    reasonBody: RequestBody,
    targetIdBody: RequestBody,
    reporterBody: RequestBody,
    adminBody: RequestBody,
    imageParts: List<MultipartBody.Part>
) = dataSource.api.submitReport(
    reportTypeBody,
    reasonBody,
    targetIdBody,
    reporterBody,
    adminBody,
    imageParts
)
