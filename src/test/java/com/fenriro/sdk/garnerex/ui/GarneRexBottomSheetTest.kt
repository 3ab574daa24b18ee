package com.fenriro.sdk.garnerex.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.garnerex.state.LoadResult
import app.garnerex.state.TrackUriLoader
import app.koin.VideoEditorKoin
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.cameraui.ui.CameraFragment
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.fenriro.sdk.x_license_utils.LicenseStatus
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import standin.mubert.MubertStandIn

/**
 * The audio browser as the camera opens it (its music button, over the camera): a track applied in the browser is
 * the camera's track, and the browser opened again over it offers to remove it.
 */
@RunWith(RobolectricTestRunner::class)
class GarneRexBottomSheetTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val music = MubertStandIn().start().apply {
        addCategory(1, "Moods")
        addGroup(1, 11, "Calm")
        addChannel(11, 111, "Night drive")
    }

    // A download lands in the cache folder under the track's name (there is no draft folder here).
    private class Downloads(private val dir: File) : TrackUriLoader {
        override suspend fun loadUri(uri: Uri, filename: String): LoadResult<Uri> =
            LoadResult.Data(Uri.fromFile(File(dir, "$filename.mp3").apply { writeBytes(ByteArray(16)) }))
    }

    @After
    fun tearDown() {
        stopKoin()
        music.stop()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /** The flow opened on its camera entry, behind the SDK's licence check (set valid, with the audio browser). */
    private fun openCamera(): CameraFragment {
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        FlowKoinLeaves.prepare(context)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
            false, false, true, false, false, false, false, false, false, false)
        startKoin {
            androidContext(context)
            modules(VideoEditorKoin.modules() + FlowKoinLeaves.module)
        }
        loadKoinModules(module { single<TrackUriLoader> { Downloads(context.cacheDir) } })
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        val activity = Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment
    }

    private fun openBrowser(camera: CameraFragment): GarneRexBottomSheet {
        idle()
        camera.requireView().findViewById<View>(R.id.cameraOverlayMusicBtn).performClick()
        idle()
        return camera.childFragmentManager.findFragmentByTag("GarneRexBottomSheet") as GarneRexBottomSheet
    }

    private fun row(sheet: GarneRexBottomSheet, name: String): View? {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.garneRexTrackList)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            row.isShown && row.height > 0 && listOf(R.id.trackName, R.id.categoryName).any { row.findViewById<TextView>(it)?.text?.toString() == name }
        }
    }

    /** Taps [view] as the user does: it is shown on the sheet with a size. */
    private fun tap(view: View) {
        assertShownWithSize(view)
        view.performClick()
    }

    @Test
    fun aTrackAppliedInTheBrowserIsTheCamerasTrackAndTheBrowserRemovesIt() {
        val camera = openCamera()
        var sheet = openBrowser(camera)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.garneRexCameraTrackResetBtn).visibility)

        // the camera checks the track it gets (a song of at least the camera's longest recording): five minutes
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(File(context.cacheDir, "Night drive_Track 2.mp3").path),
            MediaFormat.createAudioFormat("audio/mpeg", 44_100, 2).apply { setLong(MediaFormat.KEY_DURATION, 300_000_000L) },
            ByteArray(0))
        waitFor { row(sheet, "Calm") != null }
        tap(row(sheet, "Calm")!!)
        waitFor { row(sheet, "Night drive") != null }
        tap(row(sheet, "Night drive")!!)
        waitFor { row(sheet, "Track 2") != null }
        tap(row(sheet, "Track 2")!!.findViewById(R.id.trackUseBtn))
        waitFor { camera.cameraViewModel.currentMusicTrackId.value != null }
        idle()

        assertEquals("Night drive_Track 2", camera.cameraViewModel.currentMusicTrackId.value!!.title)
        assertNull(camera.childFragmentManager.findFragmentByTag("GarneRexBottomSheet"))

        // opened again over the camera's track, the browser's reset button removes it
        sheet = openBrowser(camera)
        val reset = sheet.requireView().findViewById<View>(R.id.garneRexCameraTrackResetBtn)
        assertEquals(View.VISIBLE, reset.visibility)
        idle()
        tap(reset)
        idle()
        // the browser's view model takes the reset on Dispatchers.Default and posts the camera's track cleared
        waitFor { camera.cameraViewModel.currentMusicTrackId.value == null }
        assertNull(camera.childFragmentManager.findFragmentByTag("GarneRexBottomSheet"))
    }
}
