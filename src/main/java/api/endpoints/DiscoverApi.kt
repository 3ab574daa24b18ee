/*
 * Declares the Retrofit suspend endpoints for discovery feeds: suggested users, posts, categories,
 * trending items and per-category or per-hashtag content. Each call returns a Retrofit Response,
 * so an HTTP error status comes back as a non-successful Response rather than an exception, and
 * callers must check it before reading body(). Paths without a leading slash resolve against the
 * base URL's path, while the /api/v3 paths start at the host root. Paging differs by group: the
 * relative routes take a numeric page, and the v3 routes take a page_id string.
 */
package api.endpoints

import com.selrevel.datasource.api.data.discover.DiscoverCategoriesResponse
import com.selrevel.datasource.api.data.discover.DiscoverContentResponse
import com.selrevel.datasource.api.data.discover.DiscoverHashtagResponse
import com.selrevel.datasource.api.data.discover.DiscoverInternalsResponse
import com.selrevel.datasource.api.data.discover.DiscoverResponse
import com.selrevel.datasource.api.data.profile.UserPostResponse
import com.selrevel.refactor.model.data.api.dto.live.ViewersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DiscoverApi {
    @GET("discover/users")
    suspend fun getDiscoverUsers(): Response<ViewersResponse>

    /**
     * per_page and misabex_per_page are Strings and are sent exactly as given.
     */
    @GET("discover/posts")
    suspend fun getDiscoverPosts(
        @Query("page") page: Int,
        @Query("relationships") relationships: String,
        @Query("per_page") per_page: String,
        @Query("misabex_per_page") misabex_per_page: String,
    ): Response<UserPostResponse.Success>

    /**
     * getTrending and getTrendingContent send the same page_id and includes pair to sibling paths
     * but decode into different response types.
     */
    @GET("/api/v3/trending")
    suspend fun getTrending(
        @Query("page_id") pageId: String,
        @Query("includes") includes: String,
    ): Response<DiscoverContentResponse.Success>

    /**
     * The category string becomes one path segment directly under /api/v3, so passing "trending"
     * reaches the same path as getTrending but decodes into DiscoverInternalsResponse. Retrofit
     * percent-encodes the value, so a slash in it stays inside that single segment.
     */
    @GET("/api/v3/{category}")
    suspend fun getDiscoverInternals(
        @Path("category") category: String,
        @Query("page_id") pageId: String
    ): Response<DiscoverInternalsResponse.Success>

    @GET("discover/categories")
    suspend fun getDiscoverCategories(): Response<DiscoverCategoriesResponse.Success>

    @GET("/api/v3/trending/content")
    suspend fun getTrendingContent(
        @Query("page_id") pageId: String,
        @Query("includes") includes: String,
    ): Response<DiscoverResponse.Success>

    @GET("/api/v3/hashtags/{hashtag_name}/content")
    suspend fun getHashtagContent(
        @Path("hashtag_name") hashtagName: String,
        @Query("page_id") pageId: String
    ): Response<DiscoverHashtagResponse.Success>

}
