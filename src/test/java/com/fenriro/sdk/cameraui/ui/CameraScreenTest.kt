package com.fenriro.sdk.cameraui.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.koin.VideoEditorKoin
import com.fenriro.android.sdk.camera.Facing
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.cameraui.ui.widget.ItemPickerView
import com.fenriro.sdk.core.ui.Speed
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.fenriro.sdk.x_license_utils.LicenseStatus
import com.selrevel.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** The camera, the flow's first screen for the camera entry point, behind the SDK's licence check (set valid). */
@RunWith(RobolectricTestRunner::class)
class CameraScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /** The flow opened on its camera entry, behind the SDK's licence check (set valid); the camera has its permissions. */
    private fun openCamera(): CameraFragment {
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // the device has room for the clips
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
        FlowKoinLeaves.prepare(context)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
            false, false, false, false, false, false, false, false, false)
        startKoin {
            androidContext(context)
            modules(VideoEditorKoin.modules() + FlowKoinLeaves.module)
        }
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        val activity = Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = activity.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment
        assertTrue(camera.isResumed)
        return camera
    }

    /** The camera's buttons let a click through once half a second has passed since the last one. */
    private fun click(camera: CameraFragment, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        camera.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCameraShowsAndItsTimerButtonOpensTheHandsFreeDialog() {
        val camera = openCamera()
        assertEquals(View.VISIBLE, camera.requireView().findViewById<View>(R.id.cameraOverlayTimerBtn).visibility)
        click(camera, R.id.cameraOverlayTimerBtn)

        assertTrue(camera.childFragmentManager.findFragmentByTag("HandsFreeDialog") is HandsFreeDialog)
    }

    /** Only the back lens has a flash: the camera starts on the front lens (the app's camera config), switching shows the flash button, switching back hides it. */
    @Test
    fun switchingTheLensShowsTheFlashButtonOnlyForTheBackLens() {
        val camera = openCamera()
        val flash = camera.requireView().findViewById<View>(R.id.cameraOverlayFlashlightBtn)
        assertEquals(Facing.FRONT, camera.cameraViewModel.cameraFacing.value)
        assertEquals(View.GONE, flash.visibility)

        click(camera, R.id.cameraOverlaySwitchBtn)
        assertEquals(Facing.BACK, camera.cameraViewModel.cameraFacing.value)
        assertEquals(View.VISIBLE, flash.visibility)

        click(camera, R.id.cameraOverlaySwitchBtn)
        assertEquals(Facing.FRONT, camera.cameraViewModel.cameraFacing.value)
        assertEquals(View.GONE, flash.visibility)
    }

    /** The flash button of the back lens turns the flashlight on and shows it on. */
    @Test
    fun theFlashButtonTurnsTheFlashlightOn() {
        val camera = openCamera()
        click(camera, R.id.cameraOverlaySwitchBtn)
        click(camera, R.id.cameraOverlayFlashlightBtn)

        assertEquals(true, camera.cameraViewModel.flashlightLiveData.value)
        assertTrue(camera.requireView().findViewById<TitledImageView>(R.id.cameraOverlayFlashlightBtn).isActivated)
    }

    /** The speed button shows the speed picker; a touched speed is the recording speed and the button's label. */
    @Test
    fun theSpeedPickerSetsTheRecordingSpeed() {
        val camera = openCamera()
        val picker = camera.requireView().findViewById<ItemPickerView>(R.id.cameraOverlaySpeedPicker)
        assertEquals(View.GONE, picker.visibility)
        click(camera, R.id.cameraOverlaySpeedBtn)
        assertEquals(View.VISIBLE, picker.visibility)

        val fast = picker.getChildAt(CameraSpeed.X2.ordinal)
        val time = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN,
            (fast.left + fast.width / 2).toFloat(), (fast.height / 2).toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Speed.X2, camera.cameraViewModel.videoRecordSpeed.value)
        assertTrue(fast.isSelected)
        assertEquals(context.getString(R.string.speed_2),
            camera.requireView().findViewById<TitledImageView>(R.id.cameraOverlaySpeedBtn).description.toString())
    }
}
