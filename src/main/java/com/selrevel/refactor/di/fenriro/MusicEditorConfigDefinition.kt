/*
 * Builds the MusicEditorConfig single from five positional literals, so reordering the
 * constructor's parameters would silently change which setting gets which value.
 */
package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.music.editor.effect.MusicEditorConfig

object MusicEditorConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): MusicEditorConfig = MusicEditorConfig(100L, 100L, 4, 10, 2L)
}
