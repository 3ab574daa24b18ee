/*
 * Creates an EditMusicExoPlayer from the scope's Context and the DurationProbe bound under the
 * "audioDurationExtractor" name, ignoring any lookup parameters.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import app.media.audio.DurationProbe
import com.fenriro.android.sdk.ve.timeline.music.data.EditMusicExoPlayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val EditMusicExoPlayerDefinition: Scope.(ParametersHolder) -> Any = {
    EditMusicExoPlayer(get<Context>(), get<DurationProbe>(named("audioDurationExtractor")))
}
