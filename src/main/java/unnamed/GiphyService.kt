package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Giphy stickers API of the editor's Giphy page (trending and search, paged by offset and limit). Its base
 * URL is ServiceLocator's.
 */
interface GiphyService {
    @GET("trending")
    suspend fun trending(
        @Query("api_key") apiKey: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("rating") rating: String?,
    ): GiphyResponse

    @GET("search")
    suspend fun search(
        @Query("api_key") apiKey: String,
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("rating") rating: String?,
        @Query("lang") lang: String?,
    ): GiphyResponse
}

/** One page of stickers and where it lies in the whole result. */
class GiphyResponse(val data: List<GiphySticker>?, val pagination: GiphyPagination?)

class GiphyPagination(val offset: Int, val count: Int, val total_count: Int)

class GiphySticker(val id: String, val title: String?, val images: GiphyImages?)

/** The renditions of a sticker: a small one for the grid, the original for the sticker layer. */
class GiphyImages(val fixed_height_small: GiphyImage?, val original: GiphyImage?)

class GiphyImage(val url: String?)
