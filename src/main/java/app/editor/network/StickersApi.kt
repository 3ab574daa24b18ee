package app.editor.network

import com.fenriro.sdk.veui.data.stickers.StickerResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * search and trending resolve against the Retrofit base URL, while fetchByUrl uses its argument as
 * given. Paging: offset 50 with limit 25 requests stickers 50 to 74. The caller must close the
 * ResponseBody from fetchByUrl.
 */
interface StickersApi {

    /**
     * Retrieve a list of stickers matching provided [term].
     *
     * @param term stickers search term
     * @param offset index of the first sticker in a page
     * @param rating sticker rating filter
     * @param limit number of stickers in a page
     *
     * @return API response for the search request
     */
    @GET("search")
    suspend fun searchStickers(
        @Query("q") term: String,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("limit") limit: Int,
    ): StickerResponse

    /**
     * Retrieve a list of trending stickers.
     *
     * @param offset index of the first sticker in a page
     * @param rating sticker rating filter
     * @param limit number of stickers in a page
     *
     * @return API response for the trending stickers request
     */
    @GET("trending")
    suspend fun fetchTrendingStickers(
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("limit") limit: Int,
    ): StickerResponse

    /**
     * Retrieve sticker contents from the provided [url].
     *
     * @param url sticker file link
     *
     * @return the sticker response body
     */
    @GET
    suspend fun fetchByUrl(@Url url: String): ResponseBody
}
