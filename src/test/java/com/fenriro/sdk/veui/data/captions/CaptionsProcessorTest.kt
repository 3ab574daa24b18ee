/*
 * Builds a CaptionsProcessor from its own small Koin module, without the SDK's modules, so the
 * network interceptor the captions client needs is declared here. One test uploads audio through
 * the processor's loader and polls transcribe with the returned id, checking a not-ready answer,
 * the split caption lines and a failure for an unknown id. The other checks which clip lists the
 * processor accepts for captions.
 */
package com.fenriro.sdk.veui.data.captions

import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.core.os.bundleOf
import app.alvevo.data.source.remote.NetworkGuard
import app.alvevo.net.NetworkAvailabilityInterceptor
import app.editor.captions.CaptionSplitter
import app.editor.captions.CaptionsSource
import app.editor.state.ExtractAudioProcessor
import app.editor.state.FfmpegExecutor
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.exception.VideoEditorNetworkUnavailableException
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.flow.di.CaptionsProcessorProvider
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import com.fenriro.sdk.veui.di.CaptionsApiServiceDefinition
import com.fenriro.sdk.veui.di.FenriroCaptionsLoaderDefinition
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.captions.CaptionsStandIn

/** The captions processor built by its Koin definition over the captions client and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CaptionsProcessorTest {

    private val server = CaptionsStandIn("captions-key").start()
    private val app = RuntimeEnvironment.getApplication()

    private fun processor(): CaptionsProcessor {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Points the native library folder at filesDir; these tests call the loader directly and
        // never run the ffmpeg step.
        app.applicationInfo.nativeLibraryDir = app.filesDir.absolutePath
        startKoin {
            androidContext(app)
            modules(module {
                single<Interceptor>(named("networkAvailabilityInterceptor")) {
                    // Without an active network, the guard throws
                    // VideoEditorNetworkUnavailableException instead of sending the request; the
                    // wifi capabilities above keep requests going.
                    NetworkAvailabilityInterceptor(connectivity, NetworkGuard { throw VideoEditorNetworkUnavailableException })
                }
                single<CaptionsApiService>(definition = CaptionsApiServiceDefinition)
                factory<CaptionsSource>(definition = FenriroCaptionsLoaderDefinition)
                factory { CaptionSplitter() }
                single { ExtractAudioProcessor(FfmpegExecutor(app)) }
                // The processor is a single, so every get in a test returns the same instance.
                single { CaptionsProcessorProvider(this, it) as CaptionsProcessor }
            })
        }
        GlobalContext.get().get<CaptionsApiService>().restoreState(
            bundleOf(
                "ARG_API_KEY" to "captions-key",
                "ARG_CAPTIONS_UPLOAD_URL" to server.uploadUrl(),
                "ARG_CAPTIONS_TRANSCRIBE_URL" to server.transcribeUrl(),
            )
        )
        return GlobalContext.get().get()
    }

    private fun clip(uri: String, type: VideoSourceType = VideoSourceType.GALLERY, containsAudio: Boolean = true) =
        VideoRecordRange(
            durationMs = 8_000L, speed = 1f, sourceUri = Uri.parse(uri),
            drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
            type = type, pipApplied = false, containsAudio = containsAudio
        )

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun recognisedWordsAreSplitIntoCaptionLinesOnceTheServerHasThem() = runBlocking {
        val processor = processor()
        val audio = File(app.filesDir, "caption_1.m4a").apply { writeText("one two three four five six seven eight nine ten") }
        // Uploads the audio and returns the server's id; the non-null assertion fails if the
        // upload is refused.
        val id = processor.loader.transcribe(audio, CaptionsLanguage.ENGLISH, audio.name)!!

        // The first poll finds the result not ready yet; the second returns it.
        assertEquals(CaptionsProcessor.TranscribeResult.NoContent, processor.transcribe(id))
        val lines = (processor.transcribe(id) as CaptionsProcessor.TranscribeResult.Success).resultList
        // With each word lasting 400 ms, the first seven words end at 2_800 ms and the remaining
        // three end at 4_000 ms, giving two lines.
        assertEquals(
            listOf(
                CaptionSplitter.Result(0L, 2_800L, "one two three four five six seven"),
                CaptionSplitter.Result(2_800L, 4_000L, "eight nine ten"),
            ),
            lines
        )
        // An id the server never issued yields a Failure; only its class is compared, since the
        // value carries its own details.
        assertEquals(CaptionsProcessor.TranscribeResult.Failure::class, processor.transcribe("t9")::class)
    }

    @Test
    fun captionsNeedOneSourceThatCarriesSound() {
        val processor = processor()
        val movie = "file:///movies/clip.mp4"
        // Two clips from the same file count as one sound source, which is accepted.
        assertEquals(CaptionProcessingValidationType.AVAILABLE, processor.getValidationType(listOf(clip(movie), clip(movie))))
        assertEquals(CaptionProcessingValidationType.NO_SPEECH, processor.getValidationType(listOf(clip(movie, containsAudio = false))))
        // Two different source files, a slideshow clip and an empty list are all rejected; a clip
        // without audio gives NO_SPEECH instead.
        assertEquals(CaptionProcessingValidationType.NOT_AVAILABLE, processor.getValidationType(listOf(clip(movie), clip("file:///movies/other.mp4"))))
        assertEquals(CaptionProcessingValidationType.NOT_AVAILABLE, processor.getValidationType(listOf(clip(movie, VideoSourceType.SLIDESHOW))))
        assertEquals(CaptionProcessingValidationType.NOT_AVAILABLE, processor.getValidationType(emptyList()))
    }
}
