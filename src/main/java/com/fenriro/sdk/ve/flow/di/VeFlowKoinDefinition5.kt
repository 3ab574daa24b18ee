/*
 * Koin definition lambda that builds an ExportController from the application context and two
 * further dependencies resolved from the scope.
 */
package com.fenriro.sdk.ve.flow.di

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.ExportController
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition5 : Lambda<ExportController>(2), Function2<Scope, ParametersHolder, ExportController> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExportController = ExportController(
        scope.get<Application>().applicationContext, scope.get(), scope.get()
    )
}
