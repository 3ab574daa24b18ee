/*
 * Builds a Koin module for the audio browser: two TrackRepository singles, told apart only by
 * qualifier, feed GarneRexViewModel together with a shared MubertDownloadManager.
 * MusicLibraryViewModel gets its own download manager built inline. The three response mappers are
 * registered under named qualifiers and picked up by MubertTrackLoader. Playback,
 * ConnectionMonitor and the qualified DurationFormatter are factories, so each view model that
 * asks for them gets a fresh instance. Every named() string at a get call must match its
 * definition exactly, or resolution fails at runtime when that object is first created.
 */
package com.fenriro.sdk.garnerex.di

import garnerex.config.RemoteLocalConfigSource
import app.garnerex.state.ApiExceptionMapper
import app.garnerex.state.ConfigProvider
import app.garnerex.state.ConnectionMonitor
import app.garnerex.state.DurationFormatter as DefaultDurationFormatter
import app.garnerex.state.MubertApiConfig
import app.garnerex.state.NetworkConnectionManager
import app.garnerex.state.TrackUriLoader
import garnerex.musiclibrary.model.MusicLibraryConfig
import app.garnerex.tracks.ApiExceptionParser
import app.garnerex.tracks.GetPlayMusicResponseMapper
import app.garnerex.tracks.ResponseMapper
import app.garnerex.tracks.TrackRepository
import app.garnerex.tracks.TrackRequestMapper
import app.garnerex.tracks.TrackStatusMapper
import app.media.effects.SoundDataSource
import app.media.util.DurationFormatter
import app.media.util.Playback
import app.media.util.TrackSource2
import app.media.util.TrackValidator
import com.fenriro.sdk.garnerex.data.DeviceTrackLoader
import com.fenriro.sdk.garnerex.domain.MubertDownloadManager
import com.fenriro.sdk.garnerex.domain.MusicLibraryDowloadManager
import com.fenriro.sdk.garnerex.mubert.MubertApiService
import com.fenriro.sdk.garnerex.mubert.MubertTrackLoader
import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.MusicLibraryApiService
import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.MusicLibraryTrackLoader
import com.fenriro.sdk.garnerex.ui.GarneRexViewModel
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel
import com.fenriro.sdk.garnerex.ui.musiclibrary.widget.TrackCutViewModel
import com.fenriro.sdk.veui.di.ExoAudioPlayerDefinition
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin definitions of the audio browser: track loaders, download managers and view models.
 */
class GarneRexKoinModule {

    /**
     * The module is built once per GarneRexKoinModule instance; it only takes effect once loaded
     * into a Koin application.
     */
    val module = module {

        viewModel {
            // Both loaders are bound as TrackRepository, so only the qualifier decides which one
            // is returned.
            val remoteTrackLoader: TrackRepository = get(named("remoteTrackLoader"))
            val localTrackLoader: TrackRepository = get(named("localTrackLoader"))
            val playback: Playback = get()
            val durationFormatter: DurationFormatter = get(named("garneRexDurationFormatter"))
            val trackUriLoader: TrackUriLoader = get()
            val trackValidator: TrackValidator = get()
            val trackSource: TrackSource2 = get()
            // getConfig runs each time a GarneRexViewModel is created, so that view model keeps
            // the config it read at creation for its whole life.
            val config = get<ConfigProvider>().getConfig()
            // ConnectionMonitor is a factory, so each view model gets its own
            // NetworkConnectionManager.
            val connectionMonitor: ConnectionMonitor = get()
            GarneRexViewModel(
                remoteTrackLoader = remoteTrackLoader,
                localTrackLoader = localTrackLoader,
                audioPlayer = playback,
                sdkDownloadManager = trackUriLoader,
                audioTrackHolder = trackSource,
                connectionManager = connectionMonitor,
                trackDataValidator = trackValidator,
                durationFormatter = durationFormatter,
                garneRexConfig = config
            )
        }

        // A single, so every GarneRexViewModel shares the same MubertDownloadManager.
        single<TrackUriLoader> {
            MubertDownloadManager(
                mubertApiService = get(),
                draftManager = get(),
                exceptionParser = get()
            )
        }

        factory<ConnectionMonitor> {
            NetworkConnectionManager(context = androidContext())
        }

        // One ApiExceptionMapper instance serves every download manager, loader and response
        // mapper that asks for an ApiExceptionParser.
        single<ApiExceptionParser> { ApiExceptionMapper() }

        // The three mappers are requested by qualifier because they are all bound as the
        // star-projected ResponseMapper<*, *>, so the type alone cannot tell them apart.
        single<TrackRepository>(named("remoteTrackLoader")) {
            MubertTrackLoader(
                context = androidContext(),
                mubertApiService = get(),
                mubertApiConfig = get(),
                getPlayMusicMapper = get(named("getPlayMusic")),
                requestTrackMapper = get(named("requestTrack")),
                trackStatusMapper = get(named("trackStatus")),
                apiExceptionParser = get()
            )
        }

        single<TrackRepository>(named("localTrackLoader")) {
            DeviceTrackLoader(
                context = androidContext(),
                draftManager = get(),
                audioDurationExtractor = get(named("audioDurationExtractor"))
            )
        }

        // This single MubertApiService is shared by MubertDownloadManager and MubertTrackLoader.
        single { MubertApiService(networkAvailabilityInterceptor = get(named("networkAvailabilityInterceptor"))) }

        // Unlike the loaders, this mapper gets its context through a plain get() call rather than
        // androidContext().
        single<ResponseMapper<*, *>>(named("getPlayMusic")) {
            GetPlayMusicResponseMapper(
                apiExceptionParser = get(),
                context = get()
            )
        }

        single<ResponseMapper<*, *>>(named("requestTrack")) {
            TrackRequestMapper(apiExceptionParser = get())
        }

        single<ResponseMapper<*, *>>(named("trackStatus")) {
            TrackStatusMapper(apiExceptionParser = get())
        }

        single { MubertApiConfig() }

        // A factory, so each get with this qualifier returns a new DefaultDurationFormatter; the
        // import alias keeps that implementation apart from the DurationFormatter interface it is
        // bound to.
        factory<DurationFormatter>(named("garneRexDurationFormatter")) {
            DefaultDurationFormatter()
        }

        // A single, so one RemoteLocalConfigSource is created and then asked for a config on each
        // GarneRexViewModel creation.
        single<ConfigProvider> { RemoteLocalConfigSource() }

        single<MusicLibraryConfig> { MusicLibraryConfig() }

        // The SDK's audio player (ExoAudioPlayer): the browser's and track cut's previews, the
        // camera's track and the countdown sound each get their own.
        factory<Playback> { ExoAudioPlayerDefinition(this, it) }

        single<MusicLibraryApiService>{ MusicLibraryApiService(networkAvailabilityInterceptor = get(named("networkAvailabilityInterceptor"))) }

        // It is registered under its concrete type, not an interface, so it is resolved with
        // get<MusicLibraryTrackLoader>().
        single<MusicLibraryTrackLoader> {
            MusicLibraryTrackLoader(
                context = get(),
                apiService = get(),
                config = get(),
            )
        }

        viewModel {
            val loader = get<MusicLibraryTrackLoader>()
            val formatter = get<DurationFormatter>(named("garneRexDurationFormatter"))
            // No parameters are passed, so the Playback factory hands empty parameters to
            // ExoAudioPlayerDefinition.
            val playback = get<Playback>()
            val soundDataSource = get<SoundDataSource>()
            // The manager is built here rather than resolved from Koin, so each
            // MusicLibraryViewModel owns a separate MusicLibraryDowloadManager, unlike the shared
            // Mubert one.
            val downloadManager = MusicLibraryDowloadManager(
                musicLibraryApiService = get(),
                draftManager = get(),
                exceptionParser = get()
            )
            val trackValidator: TrackValidator = get()
            val connectionMonitor: ConnectionMonitor = get()
            MusicLibraryViewModel(
                musicLibraryTrackLoader = loader,
                audioPlayer = playback,
                musicDataExtractor = soundDataSource,
                sdkDownloadManager = downloadManager,
                connectionManager = connectionMonitor,
                durationFormatter = formatter,
                trackDataValidator = trackValidator
            )
        }

        // TrackCutViewModel needs only a player and a formatter, and both come from factories, so
        // each instance gets its own.
        viewModel {
            val playback = get<Playback>()
            val durationFormatter = get<DurationFormatter>(named("garneRexDurationFormatter"))
            TrackCutViewModel(
                audioPlayer = playback,
                durationFormatter = durationFormatter,
            )
        }

    }
}
