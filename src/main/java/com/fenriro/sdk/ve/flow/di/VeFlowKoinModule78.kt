/*
 * Koin definition that returns a new CaptionsEditor; the declared Any return type hides the
 * concrete type from callers of invoke.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CaptionsEditor

internal class VeFlowKoinModule78 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CaptionsEditor()
    }
}
