/*
 * Satisfies MediaItemProvider lookups by returning whatever the scope resolves for
 * EditorMediaContentLoader. That loader type serves as the implementation.
 */
package com.fenriro.sdk.veui.di

import app.media.io.item.MediaItemProvider
import com.fenriro.sdk.core.data.EditorMediaContentLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaItemProviderDefinition : (Scope, ParametersHolder) -> MediaItemProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<EditorMediaContentLoader>()
}
