/*
 * Koin definition that creates an AlertManager around the Context resolved from the scope by type.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import com.fenriro.sdk.cameraui.ui.alert.AlertManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VeFlowKoinModule72 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Resolving Context by type needs a Context definition in the scope; otherwise get throws and
     * no AlertManager is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        AlertManager(scope.get<Context>())
}
