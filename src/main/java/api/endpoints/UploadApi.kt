/*
 * Uploads one file as a multipart request: the file part carries its own name and filename, and
 * the type part labels it. The path starts with a slash, so it resolves from the host root.
 */
package api.endpoints

import com.selrevel.datasource.api.data.endavo.EndavoResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {


    @Multipart
    @POST("/v1/uploads")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("type") fileType: RequestBody
    ): Response<EndavoResponse>

}
