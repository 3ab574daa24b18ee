/*
 * Builds an EditMusicExoPlayer from the scope's Context and the DurationExtractor bound under
 * audioDurationExtractor.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import com.fenriro.sdk.veui.data.music.EditMusicExoPlayer
import org.koin.core.scope.Scope
import unnamed.DurationExtractor
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinModuleDefinition35 : Function2<Scope, ParametersHolder, EditMusicExoPlayer> {
    override fun invoke(scope: Scope, params: ParametersHolder): EditMusicExoPlayer {
        // The extractor is looked up only by that name, while Context is found by type alone.
        return EditMusicExoPlayer(scope.get(Context::class, null, null), scope.get(DurationExtractor::class, named("audioDurationExtractor"), null));
    }
}
