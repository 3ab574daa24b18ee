/*
 * Builds a GiphyStickerLoader from the sticker API of the resolved GiphyApiService and from a
 * rating string.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.stickers.GiphyApiService
import com.fenriro.sdk.veui.data.stickers.GiphyStickerLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GiphyStickerLoaderDefinition : (Scope, ParametersHolder) -> GiphyStickerLoader {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GiphyStickerLoader {
        return GiphyStickerLoader(
            apiGiphy = scope.get<GiphyApiService>().giphyStickerApi,
            giphyRating = scope.get<String>(named("giphyRating"))
        )
    }
}
