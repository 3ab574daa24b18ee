/*
 * Builds a new CaptionsProcess on each call. Both constructor arguments are resolved from the Koin
 * scope by their parameter types, and the parameters holder is not read.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.veui.data.captions.CaptionsProcess
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Returns a CaptionsProcess built on the CaptionsProcessor
 */
internal object CaptionsProcessProvider : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CaptionsProcess(
            scope.get(),
            scope.get()
        )
    }

}
