/*
 * Creates an AspectRatioProvider with no dependencies; the module binds it as the single
 * AspectRatioModeProvider, so one instance is shared.
 */
package com.selrevel.refactor.di.fenriro

import app.video.export.AspectRatioProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AspectRatioProviderDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): AspectRatioProvider = AspectRatioProvider()
}
