/*
 * Koin definition that builds a VideoEditorEffectsRepository around the scope's
 * EditorSessionHelper.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.veui.domain.VideoEditorEffectsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object's name does not match its output: it yields a VideoEditorEffectsRepository, not a
 * state holder.
 */
internal object EditorStateHolderDefinition : Function2<Scope, ParametersHolder, VideoEditorEffectsRepository> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): VideoEditorEffectsRepository = VideoEditorEffectsRepository(scope.get<EditorSessionHelper>())
}
