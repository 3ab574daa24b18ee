/*
 * Creates a ThumbnailDecoder from the Android context plus a resolution calculator, a resolution
 * provider and an aspect-ratio provider, all taken from the same scope. Lookup parameters are
 * ignored. Each of the three types needs a definition reachable from this scope, or resolution
 * fails.
 */
package com.fenriro.sdk.veui.di

import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.ThumbnailDecoder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThumbnailDecoderFactory : (Scope, ParametersHolder) -> ThumbnailDecoder {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ThumbnailDecoder {
        return ThumbnailDecoder(
            context = scope.androidContext(),
            resolutionCalculator = scope.get<ResolutionCalculator>(),
            resolutionProvider = scope.get<ResolutionProvider>(),
            aspectRatioProvider = scope.get<AspectRatioProvider>()
        )
    }
}
