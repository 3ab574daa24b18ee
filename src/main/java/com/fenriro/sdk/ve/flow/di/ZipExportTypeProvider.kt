/*
 * Koin definition that always returns SessionExportManagerType.ZIP, the type whose ordinal
 * ExportFlowProvider switches on to choose its restore dependencies.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.session.serializer.SessionExportManagerType
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object ZipExportTypeProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = SessionExportManagerType.ZIP
}
