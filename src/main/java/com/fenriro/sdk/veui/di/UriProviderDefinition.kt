/*
 * Satisfies UriProvider lookups with the scope's EditorMediaContentLoader. The Releasable and
 * MediaItemProvider definitions resolve to the same loader type.
 */
package com.fenriro.sdk.veui.di

import app.media.util.UriProvider
import com.fenriro.sdk.core.data.EditorMediaContentLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UriProviderDefinition : (Scope, ParametersHolder) -> UriProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<EditorMediaContentLoader>()
}
