/*
 * Supplies a new MusicEditorConfig, built with its no-argument constructor, each time Koin invokes
 * this definition, without resolving other dependencies.
 */
package com.fenriro.sdk.ve.flow.di

import app.music.editor.effect.MusicEditorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MusicEditorConfigDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return MusicEditorConfig()
    }
}
