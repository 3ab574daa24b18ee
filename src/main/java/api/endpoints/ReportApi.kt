package api.endpoints

import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportRequest
import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ReportApi {
    @GET("report/categories")
    suspend fun getReportCategories(): Response<ReportResponse>

    /**
     * Each text field is its own named part, so values must be wrapped in RequestBody first. File
     * parts carry their own names; a null part, like an empty list, sends none.
     */
    @Multipart
    @POST("report")
    suspend fun submitReport(
        @Part("report_category_id") reportId: RequestBody,
        @Part("message") message: RequestBody?,
        @Part("reportable_id") reportableId: RequestBody,
        @Part("reportable_type") reportableType: RequestBody,
        @Part("user_id") userId: RequestBody?,
        @Part file: List<MultipartBody.Part>?,
    ): Response<ReportRequest>
}
