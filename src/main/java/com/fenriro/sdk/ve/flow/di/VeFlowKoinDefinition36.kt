/*
 * Koin definition lambda that builds a MusicTrackRepository from the current scope.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.music.MusicTrackRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.StringQualifier

internal object VeFlowKoinDefinition36 : Lambda<MusicTrackRepository>(2), Function2<Scope, ParametersHolder, MusicTrackRepository> {
    /**
     * The second argument is resolved only through the "audioDurationExtractor" qualifier, so it
     * needs a binding registered under that name.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MusicTrackRepository = MusicTrackRepository(scope.get(), scope.get(StringQualifier("audioDurationExtractor")))
}
