/*
 * Returns a new ActionLog, built with no arguments, each time the function is invoked.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import unnamed.ActionLog
import org.koin.core.parameter.ParametersHolder

internal object ActionLogDefinition : Function2<Scope, ParametersHolder, ActionLog> {
    override fun invoke(_this: Scope, parameters: ParametersHolder): ActionLog = ActionLog()
}
