/*
 * Wires the video-editor SDK's services into one Koin module: hardware capability detection,
 * resolution and size calculation, effect rendering, file and session storage, AutoCut networking
 * and themes, FFmpeg and GIF tools, media validators and frame caching. Definitions declared with
 * single are built once, lazily, on first resolution. The three marked createdAtStart are built as
 * soon as Koin starts: the hardware detector, the memory-trim registration and the GIF decoder
 * hook. Named qualifiers keep same-typed bindings apart. The module depends on androidContext
 * having been supplied at Koin startup, since several definitions read it.
 */
package com.fenriro.sdk.ve.di

import android.app.NotificationManager
import android.content.Context
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.fenriro.sdk.core.SimpleEffectPlayerManager
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.data.autocut.AutoCutDataSource
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import com.fenriro.sdk.ve.domain.VideoEditorSizeResolver
import app.media.HardwareClassDetector
import app.media.HardwareClassProvider
import app.media.HardwareResolutionProvider
import app.media.HardwareSupportChecker
import app.media.RendererHost
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.SupportChecker
import app.media.audio.DurationProbe
import app.media.effects.AspectRatioProvider
import app.media.effects.FixedAspectRatioProvider
import app.media.util.SessionDirectoryProvider
import app.media.util.StorageFactory
import app.media.util.StorageFactoryImpl
import app.media.util.UriHelper
import app.media.util.UriValidator
import app.effects.catalog.EffectRegistry
import app.effect.source.GifDecoderProvider
import app.cache.EmptyWatermarkProvider
import app.cache.MemoryTrimCallbacks
import app.media.decode.FrameCache
import app.media.decode.GifDecoderFactory
import app.media.decode.GalleryImageValidator
import app.media.decode.LruFrameCache
import app.media.decode.GalleryVideoValidator
import app.media.decode.DecoderFactory
import app.analytics.editor.DefaultEventMapper
import app.editor.export.AspectSettingsProvider
import app.editor.export.BitmapFileSaver
import app.editor.export.FileManagerHolder
import app.editor.export.SessionFileStore
import app.editor.export.aspect.AspectSettingsSource
import app.editor.export.autocut.AutoCutAudioUrls
import app.editor.export.autocut.AutoCutClient
import app.editor.export.autocut.AutoCutDefaults
import app.effects.gl.EffectRendererFactory
import app.effects.gl.RendererFactory
import app.watermark.WatermarkFactory
import app.watermark.WatermarkFactoryImpl
import app.watermark.WatermarkProvider
import app.editor.state.FFmpegLibraryLocator
import app.editor.state.FfmpegExecutor
import app.editor.state.GifMaker
import app.editor.state.VideoDecoderFactory
import app.ve.timeline.TimelineIndex
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * Koin DI module for the video-editor SDK.
 */
class VeSdkKoinModule {
    companion object {
        /**
         * Being internal, the module can be loaded only from code inside the same Kotlin module;
         * callers must pass it to Koin's startKoin or loadKoinModules before any get() here
         * resolves.
         */
        internal val module = module {
            single<AspectRatioProvider> { FixedAspectRatioProvider() }
            // Eager creation runs hardware classification at startup rather than on the first
            // resolution or render request.
            single<HardwareClassProvider>(createdAtStart = true) { HardwareClassDetector() }
            // Each bare get() resolves whichever binding matches the constructor parameter's type;
            // a missing binding fails when this definition is first resolved, not when the module
            // loads.
            single<ResolutionProvider> { HardwareResolutionProvider(get()) }
            single<ResolutionCalculator> { VideoEditorSizeResolver(get()) }
            // A factory normally yields a new instance per request, but VideoDecoderFactory is
            // referenced without a constructor call, so every request returns that same object.
            factory<DecoderFactory> { VideoDecoderFactory }
            single<RendererHost> { SimpleEffectPlayerManager(get(), get(), get()) }

            single { get<Context>().contentResolver }
            // The non-null cast makes resolution throw if the system service is unavailable,
            // rather than binding null.
            single { ContextCompat.getSystemService(get<Context>(), NotificationManager::class.java) as NotificationManager }

            single { UriHelper() }

            single<RendererFactory> {
                EffectRendererFactory(
                        get(),
                        get()
                )
            }

            single<WatermarkProvider> { EmptyWatermarkProvider() }
            single<SupportChecker> { HardwareSupportChecker(get()) }

            single { MediaFileNameHelper() }

            single { AutoCutDefaults() }
            // The interceptor is looked up by qualifier name, so a definition registered under
            // exactly that name must exist when this client is first resolved.
            single { AutoCutClient(get(named("networkAvailabilityInterceptor")), false) }
            single {
                // The data source takes the autoCutApi of the AutoCutClient singleton, so both
                // share one client.
                AutoCutDataSource(
                    androidContext(),
                    get<AutoCutClient>().autoCutApi,
                    get(),
                )
            }
            // the auto-cut server's addresses are settings (system properties; unset: not configured)
            single { AutoCutAudioUrls(audioTracksUrl = System.getProperty("autocut.audioTracksUrl", ""), audioDataUrl = System.getProperty("autocut.audioDataUrl", "")) }
            // AutoCut counts as configured once either of its URLs is set.
            single(named("autoCutConfigured")) {
                // Evaluated once, because this is a single; setting the system properties after
                // first resolution does not change the flag.
                val urls = get<AutoCutAudioUrls>()
                // Example: tracks URL set and data URL unset gives (false && true) = false,
                // negated to true; only when both properties are unset does the flag come out
                // false.
                !(urls.audioTracksUrl.isEmpty() && urls.audioDataUrl.isEmpty())
            }
            single {
                AutoCutThemesRepository(
                    get(),
                    get(),
                    get(),
                )
            }

            /**
             * File storage abstraction.
             */
            single<StorageFactory> { StorageFactoryImpl(androidContext(), get()) }

            /**
             * Session storage built on [StorageFactory].
             */
            single<SessionDirectoryProvider> { SessionFileStore(get()) }

            /**
             * Bitmap file saving utility.
             */
            single { BitmapFileSaver(get()) }

            single<AspectSettingsSource> { AspectSettingsProvider() }
            single<InternalSdkAnalytics.EventConverter> {
                DefaultEventMapper(get())
            }

            single { FFmpegLibraryLocator(androidContext()) }
            single { GifMaker(get()) }

            single {
                FileManagerHolder(get())
            }

            // Every request builds a fresh executor, so executors never share state.
            factory { FfmpegExecutor(get()) }

            // Shared default drawing setup: center-inside scaling on a black background, within
            // the rectangle from (0, 0) to (1, 1).
            single { VideoDrawParams(VideoScaleType.CenterInside(VideoBackgroundType.Black.instance), RectF(0f, 0f, 1f, 1f)) }
            single<WatermarkFactory> { WatermarkFactoryImpl(get()) }

            // A new index per request keeps separate consumers from sharing timeline state.
            factory { TimelineIndex() }

            // Both duration probes share one class and differ only in the isVideo flag, so callers
            // must ask by qualifier.
            single(named("videoDurationExtractor")) { DurationProbe(isVideo = true) }

            single(named("audioDurationExtractor")) { DurationProbe(isVideo = false) }

            // Both validators bind UriValidator under a name, so an unqualified
            // get<UriValidator>() matches neither.
            single<UriValidator>(named("videoDataValidator")) { GalleryVideoValidator(get()) }
            single<UriValidator>(named("imageDataValidator")) { GalleryImageValidator(get()) }

            /**
             * Registers memory-trim callbacks on the application context at startup;
             * they are unregistered when the definition is closed.
             */
            single(named("cacheRegistryInitializer"), createdAtStart = true) {
                // The instance kept is the (context, callbacks) pair, so onClose can unregister
                // the same callbacks object from the same context.
                val callbacks = MemoryTrimCallbacks()
                androidContext().also { ctx ->
                    ctx.registerComponentCallbacks(callbacks)
                } to callbacks
            }.apply {
                // Safe calls let close proceed without error if the pair is null.
                onClose { pair -> pair?.first?.unregisterComponentCallbacks(pair.second) }
            }

            single<FrameCache> { LruFrameCache() }
            single<GifDecoderProvider> { GifDecoderFactory(androidContext(), get()) }

            // Register the GIF decoder provider with the EffectRegistry.
            single(named("gifDecoderInitializer"), createdAtStart = true) {
                // This definition exists only for its side effect and yields Unit; eager creation
                // puts the provider into EffectRegistry at startup, before any effect lookup that
                // needs it.
                EffectRegistry.gifDecoderProvider = get()
            }

        }
    }
}
