package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.veui.data.captions.CaptionsProcessor
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Returns a CaptionsProcessor
 */
internal object CaptionsProcessorProvider : Function2<Scope, a, Any> {

    override fun invoke(scope: Scope, p: a): CaptionsProcessor {
        // Each of the four arguments is resolved by its parameter type; resolution throws if any
        // is unregistered.
        return CaptionsProcessor(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
