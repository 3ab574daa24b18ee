/*
 * Supplies a new MusicEditorLauncher, built with its no-argument constructor, each time Koin
 * invokes this definition, without resolving other dependencies.
 */
package com.fenriro.sdk.ve.flow.di

import app.music.editor2.MusicEditorLauncher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MusicEditorLauncherDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return MusicEditorLauncher()
    }
}
