/*
 * Creates a MusicDataExtractorImpl from the scope's Context and the same named DurationProbe that
 * EditMusicExoPlayerDefinition uses, with lookup parameters ignored.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import app.media.audio.DurationProbe
import com.fenriro.sdk.ve.flow.music.MusicDataExtractorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val MusicDataExtractorImplDefinition: Scope.(ParametersHolder) -> Any = {
    MusicDataExtractorImpl(get<Context>(), get<DurationProbe>(named("audioDurationExtractor")))
}
