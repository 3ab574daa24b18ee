/*
 * Creates a fresh CaptionsProcessor on each call, resolving all four constructor arguments from
 * the Koin scope by type.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.veui.data.captions.CaptionsProcessor
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Returns a CaptionsProcessor
 */
internal object CaptionsProcessorProvider : Function2<Scope, ParametersHolder, Any> {

    /**
     * The narrower CaptionsProcessor return type still overrides the Any result of Function2.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): CaptionsProcessor {
        return CaptionsProcessor(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
