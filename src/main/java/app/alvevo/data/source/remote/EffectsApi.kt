/*
 * Retrofit endpoints that take a full URL per call: one reads the effects manifest and one streams
 * an archive download.
 */
package app.alvevo.data.source.remote

import com.fenriro.sdk.alvevo.data.source.model.RemoteEffectsResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * EffectsApi interface
 */
interface EffectsApi {

    /**
     * The response JSON is parsed into RemoteEffectsResponse by the Moshi converter.
     */
    @GET
    suspend fun fetchManifest(@Url arEffectsCloudUrl: String): RemoteEffectsResponse

    @GET
    @Streaming
    suspend fun downloadArchive(@Url alveVoUrl: String): ResponseBody
}
