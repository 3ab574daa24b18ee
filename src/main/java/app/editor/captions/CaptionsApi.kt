package app.editor.captions

import com.fenriro.sdk.veui.data.captions.CaptionsApiResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface CaptionsApi {

    /**
     * Upload a file to the provided [url].
     *
     * @param url URL to PUT the file into
     * @param language language of the captions to be generated
     * @param key a unique key for the uploaded file
     * @param body file body to upload
     */
    @Headers("Content-Type: video/mp4")
    @PUT
    suspend fun uploadCaptions(
        @Url url: String,
        @Header("Content-Language") language: String,
        @Query("key") key: String,
        @Body body: RequestBody,
    ): Response<Void>

    /**
     * Fetch captions data from the provided [url].
     *
     * @param url URL to request the captions data from
     * @param apiKey value of the `api_key` query parameter
     * @param key the unique key of the uploaded file
     * @param keepAlive value of the `keep_alive` query parameter
     */
    @GET
    suspend fun fetchCaptions(
        @Url url: String,
        @Query("api_key") apiKey: String,
        @Query("key") key: String,
        @Query("keep_alive") keepAlive: String,
    ): Response<CaptionsApiResponse>
}
