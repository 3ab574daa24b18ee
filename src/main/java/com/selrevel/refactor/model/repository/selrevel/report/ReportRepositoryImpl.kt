/*
 * Wraps ReportApi calls in getResult from BaseRepository so callers receive ApiResource values
 * instead of raw responses. One call fetches the report categories and the other submits a
 * multipart report.
 */
package com.selrevel.refactor.model.repository.selrevel.report

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import api.endpoints.ReportApi

class ReportRepositoryImpl(val api: ReportApi) : BaseRepository() {

    suspend fun getReportCategories(): ApiResource<ReportResponse> {
        return getResult {
            api.getReportCategories()
        }
    }

    /**
     * Every field arrives already encoded as a RequestBody. message, userId and photos may be null and is passed through
     * as is, so building the multipart parts is the caller's job.
     */
    suspend fun report(
            categryId: RequestBody,
            message: RequestBody?,
            reportTypeId: RequestBody,
            type: RequestBody,
            userId: RequestBody?,
            photos: ArrayList<MultipartBody.Part>?
    ) = getResult {
        api.submitReport(categryId, message, reportTypeId, type, userId, photos)
    }
}
