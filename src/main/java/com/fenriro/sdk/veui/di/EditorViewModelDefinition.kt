/*
 * Builds the EditorViewModel for Koin from the Android context, one inferred dependency and the
 * value bound as autoCutConfigured.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EditorViewModelDefinition : Function2<Scope, ParametersHolder, EditorViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorViewModel {
        // androidContext makes Koin throw if no Android context was registered when Koin started.
        return EditorViewModel(
            scope.androidContext(),
            scope.get(),
            scope.get(named("autoCutConfigured"))
        )
    }
}
