/*
 * Drives MusicLibraryViewModel against a MusicLibraryStandIn service started for each test
 * instance. It is built with a loader whose config paths are relative, a validator that accepts
 * every track, a playback that only records its source, and downloads that resolve to files in the
 * cache folder. Each test fills the library or leaves it empty, builds the view model online or
 * offline, then calls its load, play and download methods. Loads finish on other threads and post
 * back to the main looper, so the tests poll the LiveData values while pumping that looper.
 */
package com.fenriro.sdk.garnerex.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.garnerex.state.LoadResult
import app.garnerex.state.NetworkConnectionManager
import app.garnerex.state.TrackUriLoader
import app.media.effects.SoundDataSource
import app.media.util.Playback
import app.media.util.TrackValidator
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.fenriro.sdk.core.domain.SoundRawData
import com.fenriro.sdk.garnerex.domain.CategoryType
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.MusicLibraryApiService
import com.fenriro.sdk.garnerex.musicLibraryTrackLoader.MusicLibraryTrackLoader
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel.MusicLibraryAction
import garnerex.musiclibrary.model.MusicLibraryConfig
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.music.MusicLibraryStandIn

/**
 * The music library's view model over the library service (the stand-in): the featured page, a collection's
 * tracks, playing and downloading a track, and what happens offline or when the library is empty.
 */
@RunWith(RobolectricTestRunner::class)
class MusicLibraryViewModelTest {


    // Downloads land in the cache folder under the name the view model gives.
    private class Downloads(private val dir: File) : TrackUriLoader {
        /**
         * Nothing is fetched: the result is a file URI built from the name the view model passes
         * plus .mp3, so a track titled Sunny becomes Sunny.mp3, as the download test expects.
         */
        override suspend fun loadUri(uri: Uri, filename: String): LoadResult<Uri> =
            LoadResult.Data(Uri.fromFile(File(dir, "$filename.mp3")))
    }

    /**
     * Reports a zero duration and no sound data for any URI, so no test depends on decoding audio.
     */
    private class NoSound : SoundDataSource {
        override fun getDurationMs(uri: Uri) = 0L
        override suspend fun loadSoundData(uri: Uri, normalize: Boolean): SoundRawData? = null
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started when the test class is instantiated, which JUnit does once per test method, and
     * stopped in tearDown, so each test begins with an empty library until fillLibrary runs.
     */
    private val music = MusicLibraryStandIn().start()
    /**
     * Shared by every view model a test builds, so in the offline test a null source means neither
     * view model started playback.
     */
    private val player = RecordingPlayback()
    private val sunny = UUID.randomUUID()

    @After
    fun tearDown() = music.stop()

    /**
     * The first test shows how the flags place each entry: Summer, added with true, is the only
     * collection, and Jazz comes back as a genre. Sunny, the one track added with its last flag
     * true, is the only popular track.
     */
    private fun fillLibrary() {
        music.addPlaylist(true, "c1", "Summer")
        music.addPlaylist(false, "g1", "Jazz")
        music.addTrack("Summer", sunny.toString(), "Sunny", "The Band", 30_000, true)
        music.addTrack("Summer", UUID.randomUUID().toString(), "Beach", "The Band", 45_000, false)
        music.addTrack("Jazz", UUID.randomUUID().toString(), "Blue", "Trio", 60_000, false)
    }

    /**
     * The first idle lets the view model's start-up work run on the main looper; only then are the
     * registered network callbacks read, and each is told the active network is available.
     * Offline, no callback is told anything.
     */
    private fun viewModel(online: Boolean): MusicLibraryViewModel {
        val base = "" // relative URLs: MusicLibraryApiService resolves them against the stand-in (musiclibrary.baseUrl)
        val config = MusicLibraryConfig(base + "tracks", base + "home", base + "collections", base + "genres",
            base + "collection/%s/tracks", base + "genre/%s/tracks")
        val loader = MusicLibraryTrackLoader(context, MusicLibraryApiService(Interceptor { it.proceed(it.request()) }), config)
        val validator = object : TrackValidator {
            override fun validate(uri: Uri, minDurationMs: Long) = TrackDataValidationResult.ACCEPTABLE
        }
        val vm = MusicLibraryViewModel(loader, player, NoSound(), Downloads(context.cacheDir), NetworkConnectionManager(context),
            app.garnerex.state.DurationFormatter(), validator)
        idle()
        if (online) {
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            idle()
        }
        return vm
    }

    /**
     * Advances the paused main looper by 100 ms, running whatever the view model posted in that
     * span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)

    // The loads run on IO threads against the stand-in and come back on the main looper.
    private fun waitFor(what: () -> Boolean) {
        // Gives up after ten seconds. Each round pumps the main looper so results posted from
        // other threads are delivered, then sleeps 10 ms to give those threads time.
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun loadsTheFeaturedPageAndACollectionAndPlaysATrack() {
        fillLibrary()
        val vm = viewModel(online = true)

        vm.loadFeaturedData()
        // Ready follows the featured load. The page then holds exactly the popular tracks,
        // collections and genres filled in above, with Sunny's 30_000 ms duration carried through.
        waitFor { vm.viewState.value == MusicLibraryViewModel.ViewState.Ready }
        val featured = vm.featured.value!!
        assertEquals(listOf("Sunny"), featured.popularTracks.map { it.durationTrackData.title })
        assertEquals(30_000L, featured.popularTracks[0].durationTrackData.durationMs)
        assertEquals(listOf("Summer"), featured.collectionsList.map { it.trackCategory.title })
        assertEquals(listOf(CategoryType.GENRE), featured.genresList.map { it.trackCategory.type })

        // Playing hands the track URI straight to the recording player, and the featured page is
        // published again with that item marked as playing.
        vm.playTrack(featured.popularTracks[0], true)
        assertEquals(featured.popularTracks[0].durationTrackData.uri, player.source)
        assertTrue(vm.featured.value!!.popularTracks[0].isPlaying)

        val summer = featured.collectionsList[0].trackCategory
        // Opening a category only emits an action. The tracks come from the separate loadTracks
        // call, which lists both Summer tracks in the order they were added.
        vm.openCategory(summer)
        assertEquals(MusicLibraryAction.OpenTracks(summer), vm.actions.value!!.content)
        vm.loadTracks(summer)
        waitFor { vm.viewState.value == MusicLibraryViewModel.ViewState.TracksLoaded }
        assertEquals(listOf("Sunny", "Beach"), vm.tracks.value!!.map { it.durationTrackData.title })
    }

    @Test
    fun aStoppedTrackIsNotShownPlayingAfterAReload() {
        fillLibrary()
        val vm = viewModel(online = true)
        vm.loadFeaturedData()
        waitFor { vm.featured.value != null }

        // Calling playTrack twice on the same item stops it; the final assertion relies on this.
        vm.playTrack(vm.featured.value!!.popularTracks[0], true)
        vm.playTrack(vm.featured.value!!.popularTracks[0], true)
        val stopped = vm.featured.value
        vm.loadFeaturedData()
        // Compared by identity rather than equals, so the wait ends on the newly published page
        // even if it equals the old one.
        waitFor { vm.featured.value !== stopped }
        assertFalse(vm.featured.value!!.popularTracks[0].isPlaying)
    }

    @Test
    fun aDownloadedTrackIsAppliedAsALocalTrack() {
        fillLibrary()
        val vm = viewModel(online = true)
        vm.loadFeaturedData()
        waitFor { vm.featured.value != null }

        // The item is flagged as downloading at once, before the download finishes. The ApplyTrack
        // action that ends the wait keeps the library id but carries a LOCAL source and the cache
        // file URI.
        vm.downloadTrack(vm.featured.value!!.popularTracks[0])
        assertTrue(vm.featured.value!!.popularTracks[0].isDownloading)
        waitFor { vm.actions.value?.content is MusicLibraryAction.ApplyTrack }
        val applied = (vm.actions.value!!.content as MusicLibraryAction.ApplyTrack).track
        assertEquals(sunny, applied.id)
        assertEquals(TrackSource.LOCAL, applied.source)
        assertEquals(Uri.fromFile(File(context.cacheDir, "Sunny.mp3")), applied.uri)
    }

    @Test
    fun anEmptyLibraryIsAnError() {
        // No fillLibrary here, so the service has no playlists or tracks; the load ends in the
        // error action and featured is never set.
        val vm = viewModel(online = true)
        vm.loadFeaturedData()
        waitFor { vm.actions.value != null }
        assertEquals(MusicLibraryAction.MusicLibraryError, vm.actions.value!!.content)
        assertNull(vm.featured.value)
    }

    @Test
    fun offlineATappedTrackOnlyShowsTheBannerAndIsKeptToRetry() {
        fillLibrary()
        // The track item comes from an online view model, because the offline one cannot load the
        // featured page.
        val online = viewModel(online = true)
        online.loadFeaturedData()
        waitFor { online.featured.value != null }
        val track = online.featured.value!!.popularTracks[0]

        val vm = viewModel(online = false)
        // Neither call reaches the player. Both set the connection banner and are appended to
        // actionHistory in call order.
        vm.playTrack(track, false)
        vm.downloadTrack(track)

        assertNull(player.source)
        assertEquals(true, vm.connectionErrorVisible.value)
        assertEquals(listOf(MusicLibraryAction.TrackPlay, MusicLibraryAction.TrackDowload), vm.actionHistory)
    }
}

/** A preview player that only keeps the track it was handed (no audio under Robolectric). */
internal class RecordingPlayback : Playback {
    var source: Uri? = null
    override fun seekTo(positionMs: Long) {}
    override fun setSpeed(speed: Float) {}
    override fun setPositionListener(listener: (positionMs: Long) -> Unit) {}
    /**
     * Prepared and playing both mirror source: they are true from setVideoSource until a reset
     * with stop set.
     */
    override fun isPrepared() = source != null
    override fun setLooping(looping: Boolean) {}
    override fun setFade(fadeIn: Boolean, durationMs: Long) {}
    override fun setClipRange(startMs: Long, endMs: Long) {}
    override fun setVideoSource(uri: Uri) { source = uri }
    override fun release() {}
    override val isPlaying get() = source != null
    override fun pause() {}
    override fun reset(stop: Boolean) { if (stop) source = null }
}
