/*
 * Returns a new LoadingScreenManager on each invocation. It needs nothing from the scope or from
 * the parameters.
 */
package com.fenriro.sdk.veui.di

import app.editor.loading.sheet.LoadingScreenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadingScreenManagerDefinition : (Scope, ParametersHolder) -> LoadingScreenManager {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadingScreenManager()
}
