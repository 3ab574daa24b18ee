package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garnerex.state.MubertApiConfig

/**
 * The licence and the token keep their empty defaults; the track settings are given by name.
 */
object MubertApiConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): MubertApiConfig = MubertApiConfig(
        generatedTrackDurationSec = 30, generateTrackBitrate = 128, generatedTrackIntencity = "high",
        generatedTrackFormat = "mp3", generatedTracksAmount = 5
    )
}
