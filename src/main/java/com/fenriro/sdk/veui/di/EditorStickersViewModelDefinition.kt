package com.fenriro.sdk.veui.di

import org.koin.core.qualifier.named
import com.fenriro.sdk.veui.ui.sticker.EditorStickersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditorStickersViewModelDefinition : Function2<Scope, ParametersHolder, EditorStickersViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EditorStickersViewModel {
        // The delay lookup matches InterestsViewModel2's, so both view models receive the same
        // taskDelayMs binding.
        return EditorStickersViewModel(p1.get(), p1.get(named("taskDelayMs")))
    }
}
