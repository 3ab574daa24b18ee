package app.koin

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.playback.PlaybackProvider
import app.playback.audioeffects.PlayerWrapperFactory
import app.player.PlayerPool
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The video SDK's Koin starts where the app opens the SDK, once, with the SDK's modules. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorKoinTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun openingTheVideoFlowStartsTheSdkOnceWithItsPlaybackModule() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // what LandingContainer.startVideoCreation launches
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup()
        val koin = GlobalContext.get()
        Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup()
        assertSame(koin, GlobalContext.get())

        // the playback module: one pool for the app, players on the ExoPlayer engine by default
        assertSame(koin.get<PlayerPool>(), koin.get<PlayerPool>())
        assertTrue(koin.get<PlaybackProvider>() is PlayerWrapperFactory)
    }
}
