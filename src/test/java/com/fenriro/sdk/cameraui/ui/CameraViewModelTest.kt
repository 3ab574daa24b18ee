/*
 * Drives CameraViewModel under Robolectric through its public calls and its camera callback, with
 * every interface collaborator replaced by a dynamic proxy from double(). Each proxy appends the
 * method name and arguments to one shared calls list and returns whatever answers holds for that
 * method, so a test steers collaborators by writing answers and checks effects by reading
 * called(name). Answers are read on every call, so a test may change them after the view model
 * exists. idle() runs work queued on the main looper before results that depend on it are checked.
 */
package com.fenriro.sdk.cameraui.ui

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import app.analytics.external.ExternalAnalyticsDispatcher
import app.analytics.external.ExternalEventReceiver
import app.camera.control.CameraController
import app.camera.control.RecordedVideoInfo
import app.camera.control2.CameraConfig
import app.camera.control2.CameraPreference
import app.camera.control2.CameraSettings2
import app.camera.controls.CameraMuteMicConfig
import app.camera.listeners.ScreenState
import app.media.io.item.VideoMediaItem
import app.camera.listeners.ToolMode
import app.media.audio.DurationProbe
import app.pip.PictureInPictureSourceParams
import com.fenriro.android.sdk.camera.CaptureMicParams
import com.fenriro.android.sdk.camera.Facing
import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import com.fenriro.sdk.cameraui.data.CheckableThumbsHolder
import com.fenriro.sdk.cameraui.domain.BgEffectVideoException
import com.fenriro.sdk.cameraui.domain.TakePhotoNoSpaceException
import com.fenriro.sdk.cameraui.domain.TakePhotoNoTimeException
import com.fenriro.sdk.core.data.MediaValidationResultType
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * The camera view model's rules over its collaborators; the camera device (CameraController) and the
 * session store are recording doubles.
 */
@RunWith(RobolectricTestRunner::class)
class CameraViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Directory handed out by every double's getOutputFile; startRecording is expected to receive
     * it as its first argument.
     */
    private val outputDir = File(app.filesDir, "camera")

    /** Calls made on a double: method name and arguments. */
    private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    /** Answers given by method name (or Interface.method); anything else gets a plain default for its return type. */
    private val answers = mutableMapOf<String, Any?>()

    /**
     * Every invocation is recorded first, including toString, hashCode and equals. The lookup
     * order is the interface-qualified key, then the bare method name, then the Object methods,
     * then a zero, false or empty default for a primitive, List or Set return type, and null for
     * anything else. A bare-name answer therefore applies to every double that has a method of
     * that name.
     */
    private inline fun <reified T> double(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { proxy, method, args ->
        calls += method.name to args.orEmpty().toList()
        // T is the type the double was requested as, usually inferred from the constructor
        // parameter it fills, so the qualified key names that interface.
        val key = "${T::class.java.simpleName}.${method.name}"
        when {
            key in answers -> answers[key]
            method.name in answers -> answers[method.name]
            method.name == "toString" -> T::class.java.simpleName
            method.name == "hashCode" -> System.identityHashCode(proxy)
            // Identity equality and identity hash make each double equal only to itself.
            method.name == "equals" -> proxy === args?.get(0)
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Int::class.javaPrimitiveType -> 0
            method.returnType == Long::class.javaPrimitiveType -> 0L
            method.returnType == Float::class.javaPrimitiveType -> 0f
            // Only the exact List and Set types match; any other reference return type falls
            // through to null.
            method.returnType == List::class.java -> emptyList<Any>()
            method.returnType == Set::class.java -> emptySet<Any>()
            else -> null
        }
    } as T

    /**
     * Argument lists of every recorded call with this method name, gathered from all doubles in
     * call order.
     */
    private fun called(name: String) = calls.filter { it.first == name }.map { it.second }

    /**
     * Runs the tasks queued on the main looper so that work the view model posted there has
     * finished before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        // Created so that getOutputFile points at a real directory; the progress test registers
        // storage stats for this path.
        outputDir.mkdirs()
        answers["getOutputFile"] = outputDir
        answers["computeSize"] = Size(720, 1280)
        // Only a double requested as SdkManagerProvider answers provide, and it hands back this
        // one controller per test, so the controller's calls are recorded in calls like any other
        // double's.
        answers["SdkManagerProvider.provide"] = double<CameraController>()
    }

    /**
     * Every interface parameter gets a new double. Dispatchers.Unconfined starts the handler's and
     * the thumbs holder's coroutines in the calling thread. CameraSettings2 wraps real preferences
     * over the application, and the facing test expects a choice made on one view model to reach
     * the next one.
     */
    private fun viewModel(config: CameraConfig = CameraConfig()): CameraViewModel {
        val handler = CameraAREffectHandler(
            app, double(), null, "Beauty", double(), Dispatchers.Unconfined, double(), double(), double(),
            ExternalAnalyticsDispatcher(double<ExternalEventReceiver>())
        )
        return CameraViewModel(
            config, true, double(), double(), double(), double(), double(), PictureInPictureSourceParams.DEFAULT,
            app, handler, double(), double(), double(), double(), double(), double(), double(), double(), double(),
            double(), double(), double(), CheckableThumbsHolder(double(), Dispatchers.Unconfined),
            CameraSettings2(config, CameraPreference(app)), double(), double(), 0, double(),
            CameraMuteMicConfig(), DurationProbe(), DurationProbe(false), double(), double(),
            double()
        )
    }

    @Test
    fun recordingStartsOnlyFromARecordModeAndStopsOnce() {
        val vm = viewModel()
        vm.startVideoRecording()
        // In the initial mode Filter2 a start is refused, so no startRecording reaches the
        // controller.
        assertTrue(called("startRecording").isEmpty())
        assertEquals(ToolMode.Filter2, vm.toolMode)

        vm.toolMode = ToolMode.Speed2
        vm.startVideoRecording()
        // single() also shows that the earlier refused start left nothing behind.
        val start = called("startRecording").single()
        assertEquals(outputDir, start[0])
        assertEquals(CaptureMicParams.CAPTURE, start[2])
        assertEquals(1f, start[3])
        assertEquals(ToolMode.Timer2, vm.toolMode)

        vm.stopVideoRecording()
        assertEquals(ToolMode.Beauty, vm.toolMode)
        assertEquals(1, called("stopRecording").size)

        // Outside an active recording, stopping only resets the mode.
        vm.stopVideoRecording()
        assertEquals(ToolMode.Filter2, vm.toolMode)
        assertEquals(1, called("stopRecording").size)
    }

    @Test
    fun muteLocksTheMicOutOfTheRecording() {
        val vm = viewModel()
        // Compared with the CAPTURE passed by the first test, a start made after
        // updateRecordButtonEnabled(true) from Effects2 passes NO_CAPTURE as the third argument.
        vm.updateRecordButtonEnabled(true)
        vm.toolMode = ToolMode.Effects2
        vm.startVideoRecording()
        assertEquals(CaptureMicParams.NO_CAPTURE, called("startRecording").single()[2])
    }

    @Test
    fun progressCountsFromTheFirstFrameAndStopsAtTheRemainingTime() {
        // Registers 1_000_000 total, free and available blocks for the output directory, so
        // canTakePhoto passes.
        ShadowStatFs.registerStats(outputDir, 1_000_000, 1_000_000, 1_000_000)
        val vm = viewModel()
        assertTrue(vm.canTakePhoto())
        vm.toolMode = ToolMode.Speed2
        vm.startVideoRecording()

        // A late frame before the first one (0) is dropped.
        vm.cameraCallback.onProgress(500)
        assertEquals(0, vm.recordingSeconds.value)

        vm.cameraCallback.onProgress(0)
        vm.cameraCallback.onProgress(5_000)
        assertEquals(5_000, vm.recordingSeconds.value)
        assertEquals(ToolMode.Timer2, vm.toolMode)

        // 15 s is the default limit: a frame ahead of it ends the recording.
        vm.cameraCallback.onProgress(14_950)
        // 14_950 is 50 ms short of 15_000 and still stops the recording, which moves the mode to
        // Beauty just as the manual stop in the first test does.
        assertEquals(ToolMode.Beauty, vm.toolMode)
        assertEquals(1, called("stopRecording").size)
    }

    @Test
    fun aFinishedRecordingJoinsTheTimelineUnlessItIsEmpty() {
        val vm = viewModel()
        // Timer2 is the mode a started recording is in; handling the results returns it to
        // Filter2.
        vm.toolMode = ToolMode.Timer2
        vm.cameraCallback.onResult(RecordedVideoInfo(File(outputDir, "a.mp4"), null, 4_000, true))
        vm.cameraCallback.onResult(RecordedVideoInfo(File(outputDir, "b.mp4"), null, 0, true))
        // The results are checked only after idle, so any work they post to the main looper has
        // run.
        idle()
        val clip = vm.recordedVideos.getSegments().single()
        assertEquals(4_000L, clip.durationMs)
        assertEquals(Uri.fromFile(File(outputDir, "a.mp4")), clip.sourceUri)
        assertFalse(clip.pipApplied)
        // Two setTimeLimit calls, each with 4_000: the 0 ms clip leaves the recorded total
        // unchanged.
        assertEquals(listOf(4_000L, 4_000L), called("setTimeLimit").map { it[0] })
        assertEquals(ToolMode.Filter2, vm.toolMode)
        assertEquals(listOf(4_000L), vm.recordedDurations.value?.content)
        // The 15_000 default limit minus the 4_000 recorded leaves 11_000.
        assertEquals(11_000L, vm.getRemainingRecordingTime())
    }

    @Test
    fun switchingFacingIsStoredForTheNextCamera() {
        val vm = viewModel()
        assertEquals(Facing.FRONT, vm.cameraFacing.value)
        vm.switchFacing(Facing.BACK)
        assertEquals(Facing.BACK, vm.cameraFacing.value)
        // The switch reaches a double as setFacing(BACK) and is stored, so a fresh view model in
        // the same test starts on BACK.
        assertEquals(listOf(Facing.BACK), called("setFacing").map { it[0] })
        assertEquals(Facing.BACK, viewModel().cameraFacing.value)

        // Without switching support the configured first facing always wins.
        assertEquals(Facing.FRONT, viewModel(CameraConfig(supportsSwitchFacing = false)).cameraFacing.value)
    }

    @Test
    fun aPhotoNeedsTimeAndThenSpaceForItsSlide() {
        // Set before construction, this answers getDurationMs on every double that has such a
        // method.
        answers["getDurationMs"] = 3_000L
        val vm = viewModel()
        // Set after construction; since answers are read on each call, the view model still sees
        // it.
        answers["trySetSpeed"] = false
        assertFalse(vm.canTakePhotoWithoutGallery())
        assertTrue(vm.takePhotoErrorLiveData.value?.content is TakePhotoNoSpaceException)

        // 16_000 is past the 15_000 default. With trySetSpeed still false, the time error is the
        // one reported, so time is checked before space.
        answers["getDurationMs"] = 16_000L
        // Cleared so that the next assertion sees only an error raised by the next call.
        vm.takePhotoErrorLiveData.value = null
        assertFalse(vm.canTakePhotoWithoutGallery())
        assertTrue(vm.takePhotoErrorLiveData.value?.content is TakePhotoNoTimeException)

        answers["getDurationMs"] = 3_000L
        answers["trySetSpeed"] = true
        vm.takePhotoErrorLiveData.value = null
        assertTrue(vm.canTakePhotoWithoutGallery())
        assertNull(vm.takePhotoErrorLiveData.value)

        // Only the full-screen camera takes photos.
        vm.screenState = ScreenState.Landscape
        assertFalse(vm.canTakePhotoWithoutGallery())
    }

    @Test
    fun anUnsupportedBackgroundVideoIsRefusedWithItsMessage() {
        val vm = viewModel()
        val video = VideoMediaItem(Uri.parse("file:///bg.mp4"), "bg", "", 3_000, null)
        // Every double's validate returns this, so the video is refused and nothing becomes
        // selected.
        answers["validate"] = MediaValidationResultType.NOT_SUPPORTED_VIDEO
        vm.toggleBgSeparationSelection(video)
        idle()
        assertTrue(vm.arEffectErrors.value?.content is BgEffectVideoException)
        assertNull(vm.checkableThumbsHolder.selectedThumb)

        answers["validate"] = MediaValidationResultType.VALID_FILE
        vm.toggleBgSeparationSelection(video)
        // The same item, now validated as VALID_FILE, is selected by the same toggle call.
        idle()
        assertEquals(video, vm.checkableThumbsHolder.selectedThumb)
    }
}
