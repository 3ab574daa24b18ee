package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.veui.data.captions.CaptionsProcess
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Returns a CaptionsProcess built on the CaptionsProcessor
 */
internal object CaptionsProcessProvider : Function2<Scope, a, Any> {

    override fun invoke(scope: Scope, p1: a): Any {
        // Arguments resolve by parameter type; the Any return type hides CaptionsProcess from
        // direct callers.
        return CaptionsProcess(
            scope.get(),
            scope.get()
        )
    }

}
