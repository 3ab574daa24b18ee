/*
 * Koin definition that builds a CaptionsInteractor from one dependency inferred by type and the
 * CaptionsProcessor that VeFlowKoinModule76 supplies.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.veui.data.captions.CaptionsInteractor
import com.fenriro.sdk.veui.data.captions.CaptionsProcessor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VeFlowKoinModule77 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Resolving CaptionsProcessor here can set off its own four lookups, so the interactor also
     * relies on everything that processor needs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        CaptionsInteractor(
            scope.get(),
            scope.get<CaptionsProcessor>()
        )
}
