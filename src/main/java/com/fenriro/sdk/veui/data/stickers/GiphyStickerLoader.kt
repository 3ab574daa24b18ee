/*
 * Serves stickers from StickersApi: loadSticker downloads one URL into a file, and loadStickerData
 * fetches a page of trending or searched stickers and maps it to Sticker items plus pagination.
 * Both methods translate failures the same way: network unavailable becomes
 * NoDataSourceConnection, IOException becomes DataSourceUnavailable, and HttpException becomes
 * NotFound. The network-unavailable catch comes before IOException, so that exception keeps its
 * own mapping even if it derives from IOException.
 */
package com.fenriro.sdk.veui.data.stickers

import app.editor.drafts.Sticker
import app.editor.drafts.StickerBundle
import app.editor.drafts.StickerPaginationResult
import app.editor.model.StickerDataSource
import app.editor.network.StickersApi
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import com.fenriro.sdk.veui.data.StickerLoadingException
import retrofit2.HttpException
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class GiphyStickerLoader(
    private val apiGiphy: StickersApi,
    private val giphyRating: String
) : StickerDataSource {

    override suspend fun loadSticker(file: File, url: String) {
        try {
            // The file is opened only after this call returns, so a failed request never creates
            // or truncates it. bytes() then holds the whole body in memory before it is copied.
            val responseBody = apiGiphy.fetchByUrl(url)
            // Write failures are rethrown and mapped below
            runCatching {
                // Reading the body is also inside runCatching; an IOException while reading
                // bytes is rethrown and becomes DataSourceUnavailable.
                FileOutputStream(file).use { output ->
                    ByteArrayInputStream(responseBody.bytes()).copyTo(output)
                }
            }.getOrThrow()
        } catch (ex: VideoEditorNetworkUnavailableException) {
            throw StickerLoadingException.NoDataSourceConnection
        } catch (ex: IOException) {
            throw StickerLoadingException.DataSourceUnavailable
        } catch (ex: HttpException) {
            throw StickerLoadingException.NotFound
        }
    }

    override suspend fun loadStickerData(query: String, offset: Int): StickerBundle {
        try {
            // Only the exact empty string selects trending; a query of spaces still goes to
            // search.
            val response = if (query.isEmpty()) {
                apiGiphy.fetchTrendingStickers(offset = offset, rating = giphyRating, limit = STICKERS_PAGE_LIMIT)
            } else {
                apiGiphy.searchStickers(
                    term = query,
                    offset = offset,
                    rating = giphyRating,
                    limit = STICKERS_PAGE_LIMIT
                )
            }

            // Items missing either the preview URL or the original URL are dropped, so 50 returned
            // items with 3 lacking an original URL yield 47 stickers.
            val stickers: List<Sticker> = response.data.mapNotNull {
                val images = it.images

                val previewUrl = images.preview?.url

                if (previewUrl != null) {
                    val originalUrl = images.original?.url
                    if (originalUrl != null) {
                        return@mapNotNull Sticker(
                            id = it.id,
                            previewUrl = previewUrl,
                            originalUrl = originalUrl,
                            title = it.title
                        )
                    }
                }

                return@mapNotNull null
            }
            // Pagination is null when the response carries none; its counts come from the API, not
            // from the filtered list.
            val pagination = response.pagination?.let {
                StickerPaginationResult(it.offset, it.totalCount, it.returnedCount)
            }
            return StickerBundle(stickers, pagination)
        } catch (ex: VideoEditorNetworkUnavailableException) {
            throw StickerLoadingException.NoDataSourceConnection
        } catch (ex: IOException) {
            throw StickerLoadingException.DataSourceUnavailable
        } catch (ex: HttpException) {
            throw StickerLoadingException.NotFound
        }
    }

    private companion object {
        // Page size of the sticker requests (the API helpers' default limit).
        const val STICKERS_PAGE_LIMIT = 50
    }
}
