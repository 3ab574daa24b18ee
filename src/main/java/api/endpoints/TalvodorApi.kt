/*
 * Searches and suggests song clips, fetches a clip list by id and posts usage events. All paths
 * are relative to the base URL; both searches send the user's text as the q query parameter, which
 * Retrofit percent-encodes.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody
import com.selrevel.refactor.model.data.api.dto.misabex.SoundClipSuggestionsResponse
import com.selrevel.refactor.model.data.api.dto.misabex.SoundclipsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TalvodorApi {

    /**
     * Returns suggestions as a SoundClipSuggestionsResponse, while searchSongclips takes the same
     * q parameter and returns a SoundclipsResponse.
     */
    @GET("songclips/autocomplete")
    suspend fun autocompleteSongclips(
        @Query("q") query: String,
    ): Response<SoundClipSuggestionsResponse>

    /**
     * All event endpoints take the same TalvodorEventBody and expect SoundclipsResponse; they
     * differ only by path.
     */
    @POST("events/create")
    suspend fun createTalvodorEvent(
        @Body body: TalvodorEventBody,
    ): Response<SoundclipsResponse>

    @GET("songclips")
    suspend fun searchSongclips(
        @Query("q") query: String,
    ): Response<SoundclipsResponse>

    /**
     * The list id goes into the path.
     */
    @GET("songclips/lists/{id}")
    suspend fun getTalvodorList(
        @Path("id") id: Int,
    ): Response<SoundclipsResponse>

    @POST("events/play")
    suspend fun playTalvodorEvent(
        @Body body: TalvodorEventBody,
    ): Response<SoundclipsResponse>

    @POST("events/add")
    suspend fun addTalvodorEvent(
        @Body body: TalvodorEventBody,
    ): Response<SoundclipsResponse>

    @POST("events/music-open")
    suspend fun openMusicEvent(
        @Body body: TalvodorEventBody,
    ): Response<SoundclipsResponse>
}
