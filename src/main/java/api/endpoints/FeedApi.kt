/*
 * Lists, reads and deletes feed contents and fetches the main feed under the v4 API. Each path
 * starts with a slash, so Retrofit resolves it from the host root and drops any path in the base
 * URL.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.feed.FeedResponse
import com.selrevel.refactor.model.data.api.dto.feed.SingleItemResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {

    /**
     * uuids goes out as one query value, so any set of ids is sent as the single string the caller
     * builds.
     */
    @GET("/api/v4/contents")
    suspend fun getContents(
        @Query("uuids") uuids: String,
    ): Response<FeedResponse>

    @DELETE("/api/v4/contents/{item_uuid}")
    suspend fun deleteContent(
        @Path("item_uuid") uuid: String,
    ): Response<Any>

    @GET("/api/v4/contents/{item_uuid}")
    suspend fun getContent(
        @Path("item_uuid") uuid: String,
    ): Response<SingleItemResponse>

    @GET("/api/v4/feed/main")
    suspend fun getMainFeed(
        @Query("page_id") pageId: String,
    ): Response<FeedResponse>
}
