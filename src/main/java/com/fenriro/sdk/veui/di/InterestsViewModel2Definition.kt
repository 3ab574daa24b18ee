/*
 * Builds an InterestsViewModel2 for Koin from one inferred dependency and the taskDelayMs value,
 * the same pairing EditorStickersViewModelDefinition uses.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.editor.interactions.InterestsViewModel2

object InterestsViewModel2Definition : Function2<Scope, ParametersHolder, InterestsViewModel2> {
    override fun invoke(scope: Scope, params: ParametersHolder): InterestsViewModel2 {
        return InterestsViewModel2(scope.get(), scope.get(named("taskDelayMs")))
    }
}
