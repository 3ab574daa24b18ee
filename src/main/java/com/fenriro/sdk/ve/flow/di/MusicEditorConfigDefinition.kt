package com.fenriro.sdk.ve.flow.di

import app.music.editor.effect.MusicEditorConfig
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

internal object MusicEditorConfigDefinition : Function2<Scope, ParamsHolder, Any> {

    /**
     * Built with defaults only and ignores the parameters. Each invocation returns a new config.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        return MusicEditorConfig()
    }
}
