/*
 * Koin factory that builds an AudioLoader from the unqualified AudioApiService bound by type in
 * the calling scope; the ParametersHolder is ignored, so every call resolves the same way.
 */
package com.fenriro.sdk.veui.di

import app.video.editor.engine.audio.AudioApiService
import app.video.editor.engine.audio.AudioLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleModule1_66 : Function2<Scope, ParametersHolder, AudioLoader> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AudioLoader {
        return AudioLoader(
            scope.get<AudioApiService>(
                clazz = AudioApiService::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
