/*
 * Koin definition that constructs a SimpleNameComparator with no arguments on each invoke, needing
 * nothing from the scope.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.SimpleNameComparator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleDefinition35 : Function2<Scope, ParametersHolder, SimpleNameComparator> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SimpleNameComparator = SimpleNameComparator()
}
