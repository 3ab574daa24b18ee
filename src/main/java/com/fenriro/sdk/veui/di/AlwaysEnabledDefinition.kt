/*
 * Koin definition function that returns a new AlwaysEnabled on every invoke, without reading the
 * scope or the parameters.
 */
package com.fenriro.sdk.veui.di

import app.editor.export.AlwaysEnabled
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlwaysEnabledDefinition : Function2<Scope, ParametersHolder, AlwaysEnabled> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AlwaysEnabled = AlwaysEnabled()
}
