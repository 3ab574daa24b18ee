/*
 * Koin definition that fixes the SessionExportManagerType at ZIP, so VeFlowKoinModule82 builds a
 * ZipSessionExporter rather than a FileSessionExporter.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.session.serializer.SessionExportManagerType
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VeFlowKoinModule75 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = SessionExportManagerType.ZIP
}
