/*
 * Assembles a VideoEditorEffectsRepository from AudioSettings, VideoEffectsLocalSource and
 * CaptionsRepository resolved from the scope, plus the scope's context.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.domain.VideoEditorEffectsRepository
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.AudioSettings
import unnamed.CaptionsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import unnamed.VideoEffectsLocalSource

internal object VideoEditorEffectsRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The three scope lookups run left to right before the constructor is called, so a missing
        // binding throws before any repository exists.
        return VideoEditorEffectsRepository(
            scope.get<AudioSettings>(),
            scope.get<VideoEffectsLocalSource>(),
            scope.get<CaptionsRepository>(),
            scope.androidContext()
        )
    }
}
