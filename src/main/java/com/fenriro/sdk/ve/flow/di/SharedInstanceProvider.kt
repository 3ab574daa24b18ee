package com.fenriro.sdk.ve.flow.di

import app.analytics.external.EmptyExternalReceiver
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Returns the shared EmptyExternalReceiver instance
 */
internal object SharedInstanceProvider : Function2<Scope, ParametersHolder, Any> {

    /**
     * Hands out the EmptyExternalReceiver object rather than constructing one; both arguments are
     * ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = EmptyExternalReceiver

}
