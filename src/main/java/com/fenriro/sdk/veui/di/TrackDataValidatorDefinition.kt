/*
 * Koin definition that builds a TrackDataValidator from a DurationProbe looked up under the
 * qualifier "audioDurationExtractor".
 */
package com.fenriro.sdk.veui.di

import app.media.audio.DurationProbe
import app.media.util.TrackDataValidator
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The qualifier string must match the one the probe is registered with, because an unqualified
 * DurationProbe does not satisfy this lookup.
 */
internal object TrackDataValidatorDefinition : Function2<Scope, ParametersHolder, TrackDataValidator> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TrackDataValidator = TrackDataValidator(scope.get<DurationProbe>(named("audioDurationExtractor")))
}
