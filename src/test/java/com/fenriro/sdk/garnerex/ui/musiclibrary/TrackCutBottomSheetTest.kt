/*
 * Shows TrackCutBottomSheet in a Host activity that records each selected track and counts
 * dismissals. Koin supplies an image loader that loads nothing and a TrackCutViewModel over a
 * player that only records its source and clip range. open starts Koin, passes TrackCutArgs under
 * the sheet's argument key, shows the sheet and pumps the main looper; tearDown stops Koin so the
 * next test can start it again. The tests read the sheet's text views, tap Apply and check the
 * TrackData handed to the host.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.media.effects.ImageLoader
import app.media.util.DurationFormatter
import app.media.util.Playback
import app.ui.ext.TrackSelectionListener
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.garnerex.ui.musiclibrary.widget.TrackCutViewModel
import com.selrevel.R
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The track cut sheet (opened by the music library for a downloaded track): it shows the track, and Apply hands
 * the host the track cut to the video's length, or the whole track when it is shorter than the video.
 */
@RunWith(RobolectricTestRunner::class)
class TrackCutBottomSheetTest {

    /**
     * Implements both callbacks the sheet uses: selections accumulate in selected, and each
     * dismissal increments dismissed.
     */
    class Host : FragmentActivity(), TrackSelectionListener, TrackCutBottomSheet.DismissListener {
        val selected = mutableListOf<TrackData>()
        var dismissed = 0
        override fun onCreate(savedInstanceState: Bundle?) {
            // The MaterialComponents theme is set before super.onCreate so it is already in effect
            // when the sheet's Material views inflate.
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
        override fun onTrackSelected(track: TrackData) { selected += track }
        override fun onDismissed() { dismissed++ }
    }

    // The player only records what it was given: there is no audio here.
    private class Player : Playback {
        var source: Uri? = null
        var range: Pair<Long, Long>? = null
        override fun seekTo(positionMs: Long) {}
        override fun setSpeed(speed: Float) {}
        override fun setPositionListener(listener: (positionMs: Long) -> Unit) {}
        override fun isPrepared() = source != null
        override fun setLooping(looping: Boolean) {}
        override fun setFade(fadeIn: Boolean, durationMs: Long) {}
        /**
         * Keeps only the last range, so the assertion sees the selection the view model set most
         * recently.
         */
        override fun setClipRange(startMs: Long, endMs: Long) { range = startMs to endMs }
        override fun setVideoSource(uri: Uri) { source = uri }
        override fun release() {}
        override val isPlaying = false
        override fun pause() {}
        override fun reset(stop: Boolean) {}
    }

    private class NoImages : ImageLoader {
        override fun loadInto(view: ImageView, uri: Uri, cropCircle: Boolean, imageWidth: Int, imageHeight: Int) {}
        override fun loadBitmap(asset: Uri, cropCircle: Boolean): Bitmap? = null
        override fun loadDrawable(view: ImageView, uri: Uri, onResourceReady: (Drawable?) -> Unit) {}
        override fun loadWithSize(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, circleCrop: Boolean, radius: Int, skipCache: Boolean, maxBitmapSize: Int) {}
        override fun loadWithCallbacks(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, centerCrop: Boolean, diskCacheStrategy: Int, onResourceReady: (Drawable?) -> Unit, onLoadFailed: (() -> Unit)?) {}
    }

    private val player = Player()

    /**
     * Each call gets a fresh random id, so a test compares ids only against the track it built
     * itself.
     */
    private fun track(durationMs: Long) = DurationTrackData(
        UUID.randomUUID(), "Morning run", Uri.parse("https://music.example/run.mp3"), durationMs,
        TrackSource.REMOTE, subtitle = "The Joggers"
    )

    private fun open(track: DurationTrackData, videoDurationMs: Long): Pair<Host, TrackCutBottomSheet> {
        // startKoin fails while a Koin application is already running, which is why tearDown calls
        // stopKoin after every test.
        startKoin {
            modules(module {
                factory<ImageLoader> { NoImages() }
                viewModel { TrackCutViewModel(player, app.garnerex.state.DurationFormatter() as DurationFormatter) }
            })
        }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = TrackCutBottomSheet().apply {
            // No sound data is passed; only the track and the video length in ms reach the sheet.
            arguments = Bundle().apply { putParcelable("EXTRA_TRACK_CUT_ARGS", TrackCutArgs(track, videoDurationMs, null)) }
        }
        sheet.show(host.supportFragmentManager, "cut")
        idle()
        return host to sheet
    }

    /**
     * Advances the main looper a full second, running the show transaction and the work the sheet
     * posts after it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheTrackAndAppliesItCutToTheVideoLength() {
        val track = track(60_000)
        val (host, sheet) = open(track, 15_000)
        val view = sheet.requireView()

        assertEquals("Morning run", view.findViewById<TextView>(R.id.track_title).text.toString())
        assertEquals("The Joggers", view.findViewById<TextView>(R.id.track_subtitle).text.toString())
        assertEquals("Duration: 01:00", view.findViewById<TextView>(R.id.track_duration).text.toString())
        // The cut view laid out and the selection (start 0, as long as the video) went to the player.
        assertEquals(track.uri, player.source)
        assertEquals(0L to 15_000L, player.range)

        // Apply hands the host a TrackData cut from 0 to the video's 15_000 ms out of the 60_000
        // ms track, and the sheet is dismissed once.
        view.findViewById<TextView>(R.id.track_cut_apply).performClick()
        idle()

        val applied = host.selected.single()
        assertEquals(track.id, applied.id)
        assertEquals(track.uri, applied.localUri)
        assertEquals(0L, applied.fromMs)
        assertEquals(15_000L, applied.toMs)
        // Depending on how far the looper got, either the removal is still in progress or the
        // sheet is already detached.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertEquals(1, host.dismissed)
    }

    @Test
    fun aTrackShorterThanTheVideoIsAppliedWhole() {
        // The track lasts 10_000 ms and the video 15_000 ms, so the cut ends at the track's end:
        // toMs is the smaller of the two lengths.
        val (host, sheet) = open(track(10_000), 15_000)
        sheet.requireView().findViewById<TextView>(R.id.track_cut_apply).performClick()
        idle()
        val applied = host.selected.single()
        assertEquals(0L, applied.fromMs)
        assertEquals(10_000L, applied.toMs)
    }
}
