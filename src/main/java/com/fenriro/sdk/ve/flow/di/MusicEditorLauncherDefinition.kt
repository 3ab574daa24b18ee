package com.fenriro.sdk.ve.flow.di

import app.music.editor2.MusicEditorLauncher
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

internal object MusicEditorLauncherDefinition : Function2<Scope, ParamsHolder, Any> {

    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        // Has no dependencies and ignores the parameters. Each invocation creates a new launcher.
        return MusicEditorLauncher()
    }
}
