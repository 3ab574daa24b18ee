/*
 * Combines the scope's MediaFileProvider and MediaProvider into a MediaSource. Both are resolved
 * by type, without qualifiers or parameters, so each needs a registered definition.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MediaFileProvider
import unnamed.MediaProvider
import unnamed.MediaSource

private object MediaSourceDefinition : (Scope, ParametersHolder) -> MediaSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaSource {
        return MediaSource(
            mediaFileProvider = scope.get<MediaFileProvider>(),
            mediaProvider = scope.get<MediaProvider>()
        )
    }
}
