package com.selrevel.refactor.di.fenriro

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import com.fenriro.sdk.cameraui.data.PipConfig
import app.ui.ext.UiRequestHandler
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.selrevel.R
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's Koin module for the video SDK is started with the SDK's own: the music-track provider that the camera
 * and the editors ask for by name is the app's launcher, which opens the audio browser over the host.
 */
@RunWith(RobolectricTestRunner::class)
class IntegrationKoinModuleTest {

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, Fragment(), "host").commitNow()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        FenriroLicenseManager.license = null
    }

    @Test
    fun theMusicTrackProviderOpensTheAudioBrowserOverTheHost() {
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, true, true, true, true, false, false, false, false)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the device's ffmpeg folder, which the drafts behind the device-track loader need
        context.applicationInfo.nativeLibraryDir = context.filesDir.path
        // the SDK's Koin starts where the app opens the video flow
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup()
        val provider = GlobalContext.get().get<UiRequestHandler<TrackData, Fragment>>(named("musicTrackProvider"))
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentByTag("host")!!
        val request = provider.prepareResult(context, Bundle().apply { putLong("EXTRA_VIDEO_DURATION_MS", 15_000) })
        provider.launchRequest(WeakReference(host), (request as UiRequestHandler.UiResult.RequestUi).intent) {}
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(host.childFragmentManager.findFragmentByTag("GarneRexBottomSheet") is GarneRexBottomSheet)
    }
}
