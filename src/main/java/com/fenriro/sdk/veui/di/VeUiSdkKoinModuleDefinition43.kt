package com.fenriro.sdk.veui.di

import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.veui.domain.VideoEditorEffectsRepository
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * The effects repository depends on EditorSessionHelper, which must be resolvable in this scope
 * when invoked.
 */
internal object VeUiSdkKoinModuleDefinition43 : Function2<Scope, a, VideoEditorEffectsRepository> {
    override fun invoke(
        scope: Scope,
        it: a
    ): VideoEditorEffectsRepository = VideoEditorEffectsRepository(scope.get<EditorSessionHelper>())
}
