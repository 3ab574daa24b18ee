package ly.img.android.pesdk.giphy.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import unnamed.GiphyService
import unnamed.GiphySticker

/**
 * The Giphy stickers found for [query], page by page: a page's key is the offset of its first sticker.
 */
class GiphySearchSource(
    private val service: Lazy<GiphyService>,
    private val query: String,
    private val apiKey: String,
    private val locale: String?,
    private val rating: String?,
) : PagingSource<Int, GiphySticker>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GiphySticker> {
        val offset = params.key ?: 0
        return try {
            page(service.value.search(apiKey, query, offset, params.loadSize, rating, locale), offset)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GiphySticker>): Int? = null
}
