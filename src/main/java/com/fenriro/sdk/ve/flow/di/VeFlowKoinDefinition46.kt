/*
 * Koin definition lambda that assembles a VeUiManager from five scope lookups plus the Android
 * context.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.androidContext
import com.fenriro.sdk.veui.domain.managers.VeUiManager

internal object VeFlowKoinDefinition46 : Lambda<VeUiManager>(2), Function2<Scope, ParametersHolder, VeUiManager> {
    /**
     * The five get calls are matched to constructor parameters by type, so the order of these
     * arguments follows the constructor signature.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VeUiManager = VeUiManager(
        scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.androidContext()
    )
}
