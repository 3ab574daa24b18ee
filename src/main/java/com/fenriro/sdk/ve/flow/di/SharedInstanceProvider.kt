package com.fenriro.sdk.ve.flow.di

import app.analytics.external.EmptyExternalReceiver
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Returns the shared EmptyExternalReceiver instance
 */
internal object SharedInstanceProvider : Function2<Scope, a, Any> {

    /**
     * Hands out EmptyExternalReceiver.instance rather than constructing one; both arguments are
     * ignored.
     */
    override fun invoke(p1: Scope, p2: a) = EmptyExternalReceiver.instance

}
