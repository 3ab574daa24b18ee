/*
 * Declares the suspending Retrofit calls to the Auto Cut server, each taking its full address as
 * the url argument.
 */
package app.editor.export.autocut

import com.fenriro.sdk.ve.data.autocut.SelectedTracksRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AutoCutApi {

    /**
     * Streaming leaves the response body unbuffered, so the caller reads and closes it.
     */
    @GET
    @Streaming
    suspend fun fetchAudioData(@Url url: String): ResponseBody

    @POST
    suspend fun postSelectedTracks(
        @Url url: String,
        @Body body: SelectedTracksRequestBody
    ): ResponseBody
}
