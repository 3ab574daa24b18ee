/*
 * Builds an EditorStickersViewModel for Koin from one inferred dependency and the value bound
 * under taskDelayMs, the same qualifier InterestsViewModel2Definition reads.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.qualifier.named
import com.fenriro.sdk.veui.ui.sticker.EditorStickersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditorStickersViewModelDefinition : Function2<Scope, ParametersHolder, EditorStickersViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EditorStickersViewModel {
        return EditorStickersViewModel(scope.get(), scope.get(named("taskDelayMs")))
    }
}
