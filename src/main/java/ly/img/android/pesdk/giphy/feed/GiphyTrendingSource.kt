package ly.img.android.pesdk.giphy.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import unnamed.GiphyResponse
import unnamed.GiphyService
import unnamed.GiphySticker

/**
 * The trending Giphy stickers, page by page: a page's key is the offset of its first sticker.
 */
class GiphyTrendingSource(
    private val service: Lazy<GiphyService>,
    private val apiKey: String,
    private val locale: String?,
    private val rating: String?,
) : PagingSource<Int, GiphySticker>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GiphySticker> {
        val offset = params.key ?: 0
        return try {
            page(service.value.trending(apiKey, offset, params.loadSize, rating), offset)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GiphySticker>): Int? = null
}

/**
 * A page of [response] that starts at [offset]; the next key is the offset after it, while stickers remain.
 */
internal fun page(response: GiphyResponse, offset: Int): PagingSource.LoadResult.Page<Int, GiphySticker> {
    val stickers = response.data.orEmpty()
    val next = offset + stickers.size
    val total = response.pagination?.total_count ?: next
    return PagingSource.LoadResult.Page(
        data = stickers,
        prevKey = null,
        nextKey = if (stickers.isNotEmpty() && next < total) next else null
    )
}
