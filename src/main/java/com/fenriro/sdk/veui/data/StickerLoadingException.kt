/*
 * Sticker loading failures as a sealed set of singletons, so a when over them can be exhaustive.
 */
package com.fenriro.sdk.veui.data

sealed class StickerLoadingException : Exception() {
    object NotFound : StickerLoadingException()
    object LoadMore : StickerLoadingException()
    object DataSourceUnavailable : StickerLoadingException()
    object NoDataSourceConnection : StickerLoadingException()
}
