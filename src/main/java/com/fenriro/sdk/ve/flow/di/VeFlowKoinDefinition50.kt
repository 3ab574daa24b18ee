/*
 * Koin definition lambda that constructs a MediaExporter with no dependencies, ignoring scope and
 * parameters.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.MediaExporter
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition50 : Lambda<MediaExporter>(2), Function2<Scope, ParametersHolder, MediaExporter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaExporter = MediaExporter()
}
