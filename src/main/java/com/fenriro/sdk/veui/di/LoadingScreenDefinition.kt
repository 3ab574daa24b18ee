/*
 * Builds a LoadingScreen with no arguments; the module registers it as a single, so every request
 * gets that one instance.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.loading.LoadingScreen
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadingScreenDefinition : Function2<Scope, ParametersHolder, LoadingScreen> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadingScreen = LoadingScreen()
}
