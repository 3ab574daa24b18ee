/*
 * Registers the playback dependencies in a Koin module. It keeps one shared player pool, builds a
 * new FenriroVideoPlayer each time a VideoPlayer is requested, and supplies fixed defaults for the
 * player type and the audio output type. It also holds one PlaybackProvider, chosen from the
 * resolved player type.
 */
package com.fenriro.sdk.playback.di

import app.player.PlayerPool
import app.player.VideoPlayer
import app.playback.PlaybackProvider
import app.playback.audioeffects.PlayerWrapperFactory
import app.koin.KoinComponentBridge
import app.playback.timeline.PlayerFactory
import com.fenriro.sdk.playback.PlayerType
import com.fenriro.sdk.playback.internal.FenriroVideoPlayer
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerAudioOutputType
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

class VePlaybackSdkKoinModule {

    val module = module {
        single<PlayerPool> {
            // The pool gets a bridge that wraps the current Koin scope, so it can resolve other
            // bindings itself.
            PlayerPool(KoinComponentBridge(this))
        }

        // Because this is a factory, every get<VideoPlayer>() builds a separate player with its
        // own thread state.
        factory<VideoPlayer> {
            FenriroVideoPlayer(
                maskRendererFactory = get(),
                durationHelper = get(),
                playerWrapperFactory = get(),
                context = androidContext()
            )
        }

        factory<PlayerType> {
            PlayerType.EXO
        }

        factory<AVPlayerAudioOutputType> {
            AVPlayerAudioOutputType.OBOE
        }

        // As a single, the type check runs once, on first resolution, and that provider is kept
        // from then on.
        single<PlaybackProvider> {
            when (get<PlayerType>()) {
                // Passing ::get hands the wrapper factory the scope's resolver, so it can look up
                // dependencies when it needs them.
                PlayerType.EXO -> PlayerWrapperFactory(androidContext(), ::get)
                else -> PlayerFactory(
                    context = androidContext(),
                    audioOutputType = get<AVPlayerAudioOutputType>()
                )
            }
        }
    }
}
