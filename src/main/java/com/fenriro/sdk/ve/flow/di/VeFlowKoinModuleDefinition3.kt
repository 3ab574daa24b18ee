/*
 * Creates an Exporter from the scope's unqualified AudioSettings and ExportOptions bindings, which
 * are resolved left to right and passed in that order.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.export.Exporter
import org.koin.core.scope.Scope
import unnamed.AudioSettings
import unnamed.ExportOptions
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinModuleDefinition3 : Function2<Scope, ParametersHolder, Exporter> {
    override fun invoke(scope: Scope, params: ParametersHolder): Exporter {
        return Exporter(scope.get(AudioSettings::class, null, null), scope.get(ExportOptions::class, null, null));
    }
}
