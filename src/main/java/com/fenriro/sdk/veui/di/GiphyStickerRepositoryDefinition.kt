/*
 * Builds the GiphyStickerRepository from two scope lookups: the giphyStickerApi property of the
 * GiphyApiService, and a String bound under the qualifier giphyRating. If either binding is
 * absent, scope.get throws rather than returning null, so building the repository fails.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.stickers.GiphyApiService
import com.fenriro.sdk.veui.data.stickers.GiphyStickerRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Bindings for GiphyStickerRepository **/
internal object GiphyStickerRepositoryDefinition : Function2<Scope, ParametersHolder, GiphyStickerRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GiphyStickerRepository {
        return GiphyStickerRepository(
            API = scope.get<GiphyApiService>().giphyStickerApi,
            gifRatingKey = scope.get<String>(qualifier = named("giphyRating"))
        )
    }
}
