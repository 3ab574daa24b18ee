/*
 * Retrofit interface for the music library backend. Every call takes its full URL at call time via
 * @Url and returns the raw response body for the caller to parse.
 */
package app.garnerex.library

import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.PageRequestParams
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface LibraryApi {

    /**
     * Sends no request body.
     */
    @POST
    suspend fun postUrl(@Url url: String): ResponseBody

    /**
     * The five page calls share one signature and differ only in name.
     */
    @POST
    suspend fun postPage(
        @Url dataUrl: String,
        @Body params: PageRequestParams
    ): ResponseBody

    @POST
    suspend fun postPageMore(
        @Url dataUrl: String,
        @Body params: PageRequestParams
    ): ResponseBody

    @POST
    suspend fun postPageRefresh(
        @Url dataUrl: String,
        @Body params: PageRequestParams
    ): ResponseBody

    @POST
    suspend fun postPageCategory(
        @Url dataUrl: String,
        @Body params: PageRequestParams
    ): ResponseBody

    @POST
    suspend fun postPageSearch(
        @Url dataUrl: String,
        @Body params: PageRequestParams
    ): ResponseBody

    @Streaming
    @GET
    suspend fun downloadBody(@Url fileUrl: String): ResponseBody
}
