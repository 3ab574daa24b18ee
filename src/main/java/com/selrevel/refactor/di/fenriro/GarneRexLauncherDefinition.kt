/*
 * Creates a GarneRexLauncher with no dependencies; the module binds it as a single
 * UiRequestHandler<TrackData, Fragment> named musicTrackProvider.
 */
package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garnerex.tracks.GarneRexLauncher

object GarneRexLauncherDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): GarneRexLauncher = GarneRexLauncher()
}
