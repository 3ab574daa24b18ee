/*
 * Builds an AutoCutViewModel for Koin from ten constructor arguments: the Android application and
 * nine scope lookups. The ParametersHolder is ignored, so every dependency comes from the scope's
 * definitions. The argument order must match the constructor's positional parameters.
 */
package com.fenriro.sdk.veui.di

import org.koin.android.ext.koin.androidApplication
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import com.fenriro.sdk.veui.ui.autocut.AutoCutViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.editor.drafts.EditorEffects
import app.editor.drafts.EditorStateHolder
import app.editor.model.EditorSessionHelper
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.player.PlayerPool

internal object AutoCutViewModelDefinition : Function2<Scope, ParametersHolder, AutoCutViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AutoCutViewModel {
        // Each lookup names its type explicitly. If any of these types has no definition, Koin
        // throws when the view model is requested.
        return AutoCutViewModel(
            scope.androidApplication(),
            scope.get<PlayerPool>(),
            scope.get<ResolutionProvider>(),
            scope.get<ResolutionCalculator>(),
            scope.get<EditorStateHolder>(),
            scope.get<AutoCutThemesRepository>(),
            scope.get<EditorSessionHelper>(),
            scope.get<AspectRatioProvider>(),
            scope.get<EditorSessionHelper>(),
            scope.get<EditorEffects>(),
        )
    }
}
