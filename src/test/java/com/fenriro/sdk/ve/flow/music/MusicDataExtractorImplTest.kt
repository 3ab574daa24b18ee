/*
 * Checks that the sound source the SDK's Koin provides reports a clip's length from its audio
 * track, not its video track. Koin is only started once VideoCreationActivity is built from its
 * camera intent, so the activity must be set up before GlobalContext is read. Tear-down stops Koin
 * so the next test can start it again.
 */
package com.fenriro.sdk.ve.flow.music

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.media.effects.SoundDataSource
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/** The sound source that the SDK's Koin hands the music screens, as the flow's opener starts it. */
@RunWith(RobolectricTestRunner::class)
class MusicDataExtractorImplTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aClipLastsAsLongAsItsSound() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)
        Robolectric.buildActivity(VideoCreationActivity::class.java, intent).setup()

        // a clip whose picture runs 10 s and whose sound 4 s
        val clip = Uri.fromFile(File(context.cacheDir, "clip.mp4"))
        // Robolectric's shadow extractor answers for this source, keyed by the clip's uri, so the
        // file itself never has to exist.
        val source = DataSource.toDataSource(context, clip, null)
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 720, 1280).apply {
            setLong(MediaFormat.KEY_DURATION, 10_000_000L)
        }, ByteArray(0))
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44_100, 2).apply {
            setLong(MediaFormat.KEY_DURATION, 4_000_000L)
        }, ByteArray(0))

        val sounds = GlobalContext.get().get<SoundDataSource>()
        // The audio track's 4_000_000 µs divided by 1000 gives 4_000 ms; the video's 10_000_000 µs
        // would give 10_000.
        assertEquals(4_000L, sounds.getDurationMs(clip))
    }
}
