/*
 * Builds DelayedTasks from the Koin scope. Its delay comes from the same "taskDelayMs" named
 * definition that the sticker view model reads.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import unnamed.DelayedTasks
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder

object DelayedTasksDefinition : Function2<Scope, ParametersHolder, DelayedTasks> {
    override fun invoke(scope: Scope, params: ParametersHolder): DelayedTasks = DelayedTasks(
        repository = scope.get(),
        taskDelayMs = scope.get(named("taskDelayMs")),
    )
}
