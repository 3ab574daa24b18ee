/*
 * Koin definition that returns a new NoOpTrimmerHandler, built without arguments, each time it is
 * invoked.
 */
package com.fenriro.sdk.veui.di

import app.editor.observers.NoOpTrimmerHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleDefinition37 : Function2<Scope, ParametersHolder, NoOpTrimmerHandler> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): NoOpTrimmerHandler = NoOpTrimmerHandler()
}
