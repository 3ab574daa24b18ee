/*
 * Builds a CaptionsProcess from the SDK's Koin modules plus the captions definitions, points its
 * API service at a local CaptionsStandIn server and runs it on an IO scope. Each test calls
 * upload, then transcribe, then blocks until statusFlow emits a Success or Error state. One clip
 * is a readable file whose text becomes the uploaded audio and returns as one caption line; the
 * other names a file that does not exist, and the process ends in Error with nothing uploaded.
 */
package com.fenriro.sdk.veui.data.captions

import android.graphics.RectF
import android.net.Uri
import androidx.core.os.bundleOf
import app.captions.CaptionsState
import app.editor.captions.CaptionSplitter
import app.editor.captions.CaptionsSource
import app.editor.state.ExtractAudioProcessor
import app.editor.state.FfmpegExecutor
import app.koin.VideoEditorKoin
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.flow.di.CaptionsProcessProvider
import com.fenriro.sdk.ve.flow.di.CaptionsProcessorProvider
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import com.fenriro.sdk.veui.di.CaptionsApiServiceDefinition
import com.fenriro.sdk.veui.di.FenriroCaptionsLoaderDefinition
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.captions.CaptionsStandIn

/**
 * Captions made for the editor's clip by the captions process from its Koin definitions: the clip's
 * audio is taken out (the device's ffmpeg is a script here that copies its input), uploaded to the
 * captions stand-in server and polled until its lines come back.
 */
@RunWith(RobolectricTestRunner::class)
class CaptionsProcessTest {

    /**
     * The server is created with the same key that is restored into the API service below.
     */
    private val server = CaptionsStandIn("captions-key").start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Runs the process's work off the test thread; cancelled in tearDown so nothing outlives the
     * test.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private fun process(): CaptionsProcess {
        val libraries = File(app.filesDir, "lib").apply { mkdirs() }
        File(libraries, "libffmpegbnbexec.so").apply {
            // The script walks its arguments, keeping the one after "-i" as the source; when the
            // loop ends, prev holds the last argument, which cp receives as the target, so the
            // output is a byte copy of the input.
            writeText("#!/bin/sh\nprev=\"\"; src=\"\"\nfor a in \"\$@\"; do [ \"\$prev\" = \"-i\" ] && src=\"\$a\"; prev=\"\$a\"; done\n/bin/cp \"\$src\" \"\$prev\"\n")
            setExecutable(true)
        }
        // The executor is built over the app, whose native library folder now holds the script.
        app.applicationInfo.nativeLibraryDir = libraries.absolutePath
        startKoin {
            androidContext(app)
            modules(VideoEditorKoin.modules() + module {
                single<CaptionsApiService>(definition = CaptionsApiServiceDefinition)
                factory<CaptionsSource>(definition = FenriroCaptionsLoaderDefinition)
                factory { CaptionSplitter() }
                single { ExtractAudioProcessor(FfmpegExecutor(app)) }
                // Koin passes its scope and the call's parameters on to the providers.
                single { CaptionsProcessorProvider(this, it) as CaptionsProcessor }
                factory { CaptionsProcessProvider(this, it) as CaptionsProcess }
            })
        }
        GlobalContext.get().get<CaptionsApiService>().restoreState(
            bundleOf(
                "ARG_API_KEY" to "captions-key",
                "ARG_CAPTIONS_UPLOAD_URL" to server.uploadUrl(),
                "ARG_CAPTIONS_TRANSCRIBE_URL" to server.transcribeUrl(),
            )
        )
        // CaptionsProcess is a factory, so each call builds a new process.
        return GlobalContext.get().get()
    }

    /**
     * A 2-second clip at normal speed, which sets the time span the caption line is expected to
     * cover.
     */
    private fun clip(file: File) = VideoRecordRange(
        durationMs = 2_000L, speed = 1f, sourceUri = Uri.fromFile(file),
        drawParams = VideoDrawParams(VideoScaleType.CenterCrop.instance, RectF(0f, 0f, 1f, 1f)),
        type = VideoSourceType.GALLERY, pipApplied = false, containsAudio = true
    )

    private fun CaptionsProcess.finish(): CaptionsState = runBlocking {
        // Fails with a timeout exception if neither final state arrives within 30 seconds.
        withTimeout(30_000) { statusFlow.first { it is CaptionsState.Success || it == CaptionsState.Error } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
        server.stop()
    }

    @Test
    fun theClipsSpeechComesBackAsCaptionLines() {
        val process = process()
        // The file's text is what the copied audio carries, and the server sends those words back.
        val movie = File(app.filesDir, "clip.mp4").apply { writeText("hello there how are you") }

        process.upload(scope, CaptionsLanguage.ENGLISH, listOf(clip(movie)))
        process.transcribe()
        val captions = (process.finish() as CaptionsState.Success).captions

        assertEquals(listOf("hello there how are you"), captions.map { it.text })
        // One line spanning the whole 2_000 ms clip.
        assertEquals(listOf(0L to 2_000L), captions.map { it.startTime to it.endTime })
        val upload = server.uploads().values.single()
        assertTrue(upload.name.startsWith("caption_"))
        // CaptionsLanguage.ENGLISH is sent as the code en-US.
        assertEquals("en-US", upload.language)
    }

    @Test
    fun aClipWhoseAudioCannotBeTakenOutEndsInAnError() {
        val process = process()

        // cp fails on the missing source, so audio extraction fails before anything is sent.
        process.upload(scope, CaptionsLanguage.ENGLISH, listOf(clip(File(app.filesDir, "missing.mp4"))))
        process.transcribe()

        assertEquals(CaptionsState.Error, process.finish())
        assertTrue(server.uploads().isEmpty())
    }
}
