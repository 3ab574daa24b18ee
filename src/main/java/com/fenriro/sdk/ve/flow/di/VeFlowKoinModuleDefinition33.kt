/*
 * Runs EffectsCatalog.load with the context resolved for this scope on every invocation and passes
 * its result to a new MusicTrackList constructor.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.veui.data.music.MusicTrackList
import org.koin.core.scope.Scope
import unnamed.ContextResolver
import unnamed.EffectsCatalog
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinModuleDefinition33 : Function2<Scope, ParametersHolder, MusicTrackList> {
    override fun invoke(scope: Scope, params: ParametersHolder): MusicTrackList {
        // The catalog load happens here, while the definition is being resolved, so any failure it
        // raises surfaces as a failure to provide MusicTrackList.
        val list = EffectsCatalog.load(ContextResolver.resolve(scope))
        val musicTrackList = MusicTrackList(list)
        return musicTrackList
    }
}
