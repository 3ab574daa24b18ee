package app.garnerex.tracks

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.garnerex.state.LoadResult
import app.garnerex.state.TrackUriLoader
import app.media.util.Playback
import app.media.util.TrackSource2
import app.ui.ext.TrackSelectionListener
import com.fenriro.sdk.core.data.SortOrder
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackType
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.garnerex.domain.TrackCategory
import com.fenriro.sdk.garnerex.domain.TrackSource
import com.fenriro.sdk.garnerex.ui.GarneRexBottomSheet
import com.fenriro.sdk.garnerex.ui.RecordingPlayback
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.koin.VideoEditorKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.mubert.MubertStandIn

/**
 * The audio browser as the camera and the music editor open it: GarneRexLauncher shows GarneRexBottomSheet over
 * the host fragment; the sheet lists the music service's groups and channels (its stand-in), a channel's generated
 * tracks, and "use" on a track downloads it and hands it to the host. Without the licence's audio browser feature
 * the launcher only shows a toast.
 */
@RunWith(RobolectricTestRunner::class)
class GarneRexLauncherTest {

    class HostFragment : Fragment(), TrackSelectionListener {
        val selected = mutableListOf<TrackData>()
        override fun onTrackSelected(track: TrackData) { selected += track }
    }

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, HostFragment(), "host").commitNow()
        }
    }

    // The device's tracks (the browser's library button); not opened here.
    private class DeviceTracks : TrackRepository {
        override suspend fun loadTracks(category: TrackCategory?, trackType: TrackType, sortOrder: SortOrder,
                                        searchQuery: String, offset: Int, limit: Int) =
            LoadResult.Data(emptyList<DurationTrackData>())
        override suspend fun loadCategories(channelGroup: TrackCategory?, sortOrder: SortOrder, searchQuery: String) =
            LoadResult.Data(emptyList<TrackCategory>())
        override fun setCancelCheck(cancel: () -> Boolean) {}
        override fun isAvailable() = false
        override fun release() {}
    }


    // A download lands in the cache folder under the track's name.
    private class Downloads(private val dir: File) : TrackUriLoader {
        override suspend fun loadUri(uri: Uri, filename: String): LoadResult<Uri> =
            LoadResult.Data(Uri.fromFile(File(dir, "$filename.mp3")))
    }

    private class CameraTrack : TrackSource2 {
        private val live = MutableLiveData<TrackData?>()
        override fun getTrack() = live.value
        override fun getTrackLiveData(): LiveData<TrackData?> = live
        override fun setTrack(track: TrackData?) { live.value = track }
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val music = MubertStandIn().start().apply {
        addCategory(1, "Moods")
        addGroup(1, 11, "Calm")
        addChannel(11, 111, "Slow waves")
        addChannel(11, 112, "Night drive")
    }
    private val player = RecordingPlayback()

    private fun license(garneRex: Boolean) {
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, garneRex, true, true, true, false, false, false, false)
    }

    // The video SDK's Koin as the app starts it (the audio browser's module among them, the editor's track check and
    // image loader), the music service on its stand-in; the device's tracks, the download folder, the player and the
    // camera track are replaced, as there is no device, draft or audio output here.
    private fun startKoinForTheBrowser() {
        VideoEditorKoin.start(context)
        loadKoinModules(module {
            single<TrackRepository>(named("localTrackLoader")) { DeviceTracks() }
            single<TrackUriLoader> { Downloads(context.cacheDir) }
            single<Playback> { player }
            single<TrackSource2> { CameraTrack() }
        })
    }

    // Opens the browser from the host fragment the way CameraFragment and MusicEditorFragment do.
    private fun launch(): HostFragment {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentByTag("host") as HostFragment
        val launcher = GarneRexLauncher()
        val result = launcher.prepareResult(context, Bundle().apply { putLong("EXTRA_VIDEO_DURATION_MS", 15_000) })
        val intent = (result as app.ui.ext.UiRequestHandler.UiResult.RequestUi).intent
        launcher.launchRequest(WeakReference(host), Intent(intent)) {}
        idle()
        return host
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /** The names on the list's rows, read as the user reads them: each row scrolled into view in turn. */
    private fun rows(sheet: GarneRexBottomSheet): List<String> {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.garneRexTrackList)
        val names = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isShown && it.height > 0 }?.let { row ->
                (row.findViewById<TextView>(R.id.trackName)?.takeIf { it.text.isNotEmpty() }
                    ?: row.findViewById<TextView>(R.id.categoryName))?.text?.toString()
            }
        }
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        return names
    }

    /** Taps [view] as the user does: it is shown on the sheet with a size. */
    private fun tap(view: View) {
        assertShownWithSize(view)
        view.performClick()
    }

    @After
    fun tearDown() {
        stopKoin()
        music.stop()
        FenriroLicenseManager.license = null
    }

    @Test
    fun opensTheBrowserOverTheHostAndAppliesAGeneratedTrack() {
        license(garneRex = true)
        startKoinForTheBrowser()
        val host = launch()
        val sheet = host.childFragmentManager.findFragmentByTag("GarneRexBottomSheet") as GarneRexBottomSheet
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.garneRexTrackList)

        // The service's groups, a group's channels, then a channel's generated tracks.
        waitFor { rows(sheet) == listOf("Calm") }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { rows(sheet) == listOf("Slow waves", "Night drive") }
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor { rows(sheet) == (1..5).map { "Track $it" } }
        assertEquals(listOf("1.11.112"), music.playlistsRequested())

        // A row's tap plays its preview; "use" downloads the track and hands it to the host.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor { player.source != null }
        val track = player.source!!
        assertTrue(track.toString().endsWith(".mp3"))
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.trackUseBtn))
        waitFor { host.selected.isNotEmpty() }

        val applied = host.selected.single()
        assertEquals("Night drive_Track 2", applied.title)
        assertEquals(Uri.fromFile(File(context.cacheDir, "Night drive_Track 2.mp3")), applied.localUri)
        idle()
        assertNull(host.childFragmentManager.findFragmentByTag("GarneRexBottomSheet"))
    }

    @Test
    fun theSearchFieldFiltersTheScreenShownAndSaysWhenNothingMatches() {
        license(garneRex = true)
        startKoinForTheBrowser()
        val host = launch()
        val sheet = host.childFragmentManager.findFragmentByTag("GarneRexBottomSheet") as GarneRexBottomSheet
        waitFor { rows(sheet) == listOf("Calm") }
        tap(sheet.requireView().findViewById<RecyclerView>(R.id.garneRexTrackList).findViewHolderForAdapterPosition(0)!!
            .itemView)
        waitFor { rows(sheet) == listOf("Slow waves", "Night drive") }

        sheet.requireView().findViewById<TextView>(R.id.editorSearchTextView).text = "night"
        waitFor { rows(sheet) == listOf("Night drive") }

        // a query that matches no channel: the browser says so, in place of the list
        sheet.requireView().findViewById<TextView>(R.id.editorSearchTextView).text = "jazz"
        waitFor { sheet.requireView().findViewById<View>(R.id.garneRexErrorGroup).visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.audio_browser_error_categories_not_found),
            sheet.requireView().findViewById<TextView>(R.id.garneRexErrorText).text.toString())
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.garneRexTrackList).visibility)
    }

    /** The sheet's dialog (BrowserBackDialog): back steps out of a group, and closes the browser at its first screen. */
    @Test
    fun backStepsOutOfAGroupThenClosesTheBrowser() {
        license(garneRex = true)
        startKoinForTheBrowser()
        val host = launch()
        val sheet = host.childFragmentManager.findFragmentByTag("GarneRexBottomSheet") as GarneRexBottomSheet
        waitFor { rows(sheet) == listOf("Calm") }
        tap(sheet.requireView().findViewById<RecyclerView>(R.id.garneRexTrackList).findViewHolderForAdapterPosition(0)!!
            .itemView)
        waitFor { rows(sheet) == listOf("Slow waves", "Night drive") }

        sheet.requireDialog().onBackPressed()
        waitFor { rows(sheet) == listOf("Calm") }
        assertTrue(sheet.isAdded)

        sheet.requireDialog().onBackPressed()
        waitFor { host.childFragmentManager.findFragmentByTag("GarneRexBottomSheet") == null }
        assertTrue(host.selected.isEmpty())
    }

    @Test
    fun withoutTheLicenceFeatureOnlyAToastIsShown() {
        license(garneRex = false)
        startKoinForTheBrowser()
        val host = launch()
        assertNull(host.childFragmentManager.findFragmentByTag("GarneRexBottomSheet"))
        assertEquals(context.getString(R.string.not_supported_audio_browser), ShadowToast.getTextOfLatestToast())
        assertTrue(host.selected.isEmpty())
    }
}
