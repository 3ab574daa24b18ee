/*
 * Produces a fresh ThreadScheduler from its no-argument constructor on every invocation, whatever
 * scope is passed in.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ThreadScheduler

internal object ThreadSchedulerDefinition : Function2<Scope, ParametersHolder, ThreadScheduler> {
    override fun invoke(_this: Scope, parameters: ParametersHolder): ThreadScheduler = ThreadScheduler()
}
