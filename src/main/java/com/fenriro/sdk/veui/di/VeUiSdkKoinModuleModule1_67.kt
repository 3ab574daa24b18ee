/*
 * Koin factory that builds an EffectLoader from two unqualified lookups in the given scope, the
 * Context bound by type and the MediaContentHandler; parameters passed at injection are ignored.
 */
package com.fenriro.sdk.veui.di

import android.content.Context
import app.video.editor.ui.effects.EffectLoader
import app.video.editor.ui.effects.MediaContentHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleModule1_67 : Function2<Scope, ParametersHolder, EffectLoader> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): EffectLoader {
        // Either lookup throws if no matching definition is bound, so both must be registered
        // before this runs.
        return EffectLoader(
            applicationContext = scope.get<Context>(
                clazz = Context::class,
                qualifier = null,
                parameters = null
            ),
            mediaContentHandler = scope.get<MediaContentHandler>(
                clazz = MediaContentHandler::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
