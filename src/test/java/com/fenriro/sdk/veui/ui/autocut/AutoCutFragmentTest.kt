/*
 * Drives the auto-cut screen end to end under Robolectric. Each test first loads tracks into the
 * local auto-cut server. openAutoCut then starts Koin with the SDK's modules plus overrides: every
 * video passes validation, [Engine] answers as the renderer, and images load nothing. It also
 * fakes a Wi-Fi network and opens the gallery in AUTOCUT mode with two clips. Processing,
 * downloads and fragment changes finish after the calls that start them, so the tests poll the
 * main looper with idleUntil until the state they check shows up. The server, the Koin context and
 * the static licence fields are shared, and tearDown releases all of them.
 */
package com.fenriro.sdk.veui.ui.autocut

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.editor.model.EditorSessionHelper
import app.koin.VideoEditorKoin
import app.media.effects.ImageLoader
import app.media.util.UriValidator
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.x_license_utils.LicenseStatus
import com.selrevel.R
import gl.render.ProjectRenderer
import gl.render.VideoProject
import java.io.File
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource
import standin.autocut.AutoCutStandIn

/**
 * The auto-cut screen as the flow opens it: the gallery's auto-cut picks (what its auto-cut button hands
 * VideoCreationActivity, OpenGalleryMode.AUTOCUT) are imported and cut to themes made of the auto-cut
 * server's tracks (the stand-in server). The native engine that matches clips to music can't run here:
 * [Engine] is its answer, one theme a track.
 */
@RunWith(RobolectricTestRunner::class)
class AutoCutFragmentTest {

    /**
     * The application used for cache files, Koin's Android context and system services.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started when the test instance is built, so each test has its own server; tearDown stops it.
     */
    private val server = AutoCutStandIn().start()
    /**
     * Random ids, so track ids never carry over between tests; the engine answers them in the
     * order sunrise, night, which is the theme order the assertions expect.
     */
    private val sunrise = UUID.randomUUID().toString()
    private val night = UUID.randomUUID().toString()
    /**
     * Kept so tearDown can take the activity down; it stays null if openAutoCut never got as far
     * as building the flow.
     */
    private var controller: ActivityController<VideoCreationActivity>? = null

    /**
     * Turns each track id into one JSON object with "track" set to the id and an empty "intervals"
     * array. Two ids give two answer strings and so two themes. While answers is false it returns
     * null instead, which is how the failure test makes processing fail.
     */
    private class Engine(private val tracks: List<String>) : ProjectRenderer {
        @Volatile var answers = true
        override suspend fun renderProject(project: VideoProject, isCancelled: () -> Boolean): List<String>? =
            if (!answers) null else tracks.map { JSONObject().put("track", it).put("intervals", JSONArray()).toString() }
    }

    /**
     * This same instance is registered as the Koin ProjectRenderer, so a test's change to answers
     * reaches the screen.
     */
    private val engine = Engine(listOf(sunrise, night))

    /**
     * Every load is a no-op and loadBitmap returns null, so no thumbnail is ever decoded or drawn.
     */
    private object NoImages : ImageLoader {
        override fun loadInto(view: ImageView, uri: Uri, cropCircle: Boolean, imageWidth: Int, imageHeight: Int) {}
        override fun loadBitmap(asset: Uri, cropCircle: Boolean): Bitmap? = null
        override fun loadDrawable(view: ImageView, uri: Uri, onResourceReady: (Drawable?) -> Unit) {}
        override fun loadWithSize(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, circleCrop: Boolean, radius: Int, skipCache: Boolean, maxBitmapSize: Int) {}
        override fun loadWithCallbacks(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, centerCrop: Boolean, diskCacheStrategy: Int, onResourceReady: (Drawable?) -> Unit, onLoadFailed: (() -> Unit)?) {}
    }

    @After
    fun tearDown() {
        // The order matters: the activity goes through pause, stop and destroy first, and the
        // looper is idled so work it posts runs while Koin and the server still exist. Only then
        // are Koin, the server and the static licence fields cleared for the next test.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        server.stop()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms between checks so background
     * work can move on. A timeout does not fail here; the assertion that follows does.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle runs whatever was posted in the same pass that made done() true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A video file in the cache whose picture runs [durationMs]. */
    private fun video(name: String, durationMs: Long): Uri {
        // Writes a one-byte file so the Uri names a real file; the extractor's view of it comes
        // only from the shadow track registered next.
        val clip = Uri.fromFile(File(context.cacheDir, name).apply { writeText("v") })
        // Registers a 720×1280 AVC track for this Uri. KEY_DURATION is in microseconds, so a 2_000
        // ms clip is stored as 2_000_000.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, clip, null),
            MediaFormat.createVideoFormat("video/avc", 720, 1280).apply { setLong(MediaFormat.KEY_DURATION, durationMs * 1000) }, ByteArray(0))
        return clip
    }

    /** The flow (behind its licence, here one with auto-cut) with the gallery's auto-cut picks: two clips. */
    private fun openAutoCut(): Pair<VideoCreationActivity, AutoCutFragment> {
        // The server gets "{}" as beats.json before the screen can ask for it.
        server.addAudioData("beats.json", "{}".toByteArray())
        FlowKoinLeaves.prepare(context)
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null,
            false, true, false, false, false, false, false, false, false, true, false)
        // Gives the active network a Wi-Fi transport, so the connectivity check sees a connection
        // and calls to the server go ahead.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        startKoin {
            androidContext(context)
            // The module appended last supplies UriValidator, ProjectRenderer and ImageLoader for
            // the screen, on top of the SDK's own modules.
            modules(VideoEditorKoin.modules() + FlowKoinLeaves.module + module {
                // the gallery's video check runs in native code: here every video passes it
                single<UriValidator>(named("videoDataValidator")) { object : UriValidator { override fun validate(uri: Uri) = MediaValidationResultType.VALID_FILE } }
                single<ProjectRenderer> { engine }
                factory<ImageLoader> { NoImages }
            })
        }
        // Maps the .mp4 extension to video/mp4, so a.mp4 and b.mp4 get a video MIME type from
        // extension lookups.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        // Gives StatFs non-zero block counts for "/", so free-space queries do not come back
        // empty.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 2_000_000, 1_000_000, 1_000_000)
        // setup() takes the activity through create, start and resume; the intent comes from the
        // flow's camera entry with an empty PIP Uri.
        val flow = Robolectric.buildActivity(VideoCreationActivity::class.java,
            VideoCreationActivity.startFromCamera(context, PipConfig(Uri.EMPTY, false), null, null)).setup()
        controller = flow
        val activity = flow.get()
        // Two clips of 2 s and 3 s, handed over as the gallery's auto-cut button would hand them.
        activity.openGallery(OpenGalleryMode.AUTOCUT, listOf(video("a.mp4", 2_000L), video("b.mp4", 3_000L)))
        // The fragment is looked up on every call because it only exists once the flow's
        // transaction has been committed.
        val screen = { activity.supportFragmentManager.findFragmentByTag(VideoCreationActivity.AUTOCUT_TAG) as? AutoCutFragment }
        // If the screen never resumes within the 10 s, screen()!! below throws.
        idleUntil { screen()?.isResumed == true }
        return activity to screen()!!
    }

    /**
     * The adapter's current list as (track name, checked) pairs, the form every theme assertion
     * compares.
     */
    private fun AutoCutFragment.themes() = (binding.recyclerView.adapter as AutoCutThemeAdapter).currentList.map { it.data.trackName to it.checked }

    /**
     * Needs a view and a visible thirdGroup; that is the state in which the themes are on screen.
     */
    private fun AutoCutFragment.presenting() = view != null && binding.thirdGroup.visibility == View.VISIBLE

    /** The themes are the server's tracks, the first one on; done hands the clips, with it, to the editor. */
    @Test
    fun autoCutOffersTheTracksThemesAndDoneOpensTheEditorWithTheFirst() {
        // Both tracks are 5_000 ms long with 4_000 bytes of audio, so either one can be
        // downloaded.
        server.addTrack(sunrise, "Sunrise", "Ana", 5_000L, ByteArray(4_000) { it.toByte() })
        server.addTrack(night, "Night", "Bo", 5_000L, ByteArray(4_000) { it.toByte() })
        val (activity, screen) = openAutoCut()

        idleUntil { screen.presenting() && screen.themes().isNotEmpty() }
        assertEquals(listOf("Sunrise" to true, "Night" to false), screen.themes())
        // firstGroup is the group the failure test sees on a failed processing; on success it
        // stays hidden.
        assertEquals(View.GONE, screen.binding.firstGroup.visibility)
        // Both picked clips reached the view model.
        assertEquals(2, screen.viewModel.videos.value.size)

        // The done button: it hands the clips and the checked theme to the editor.
        screen.binding.secondImageButton.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG) != null }
        val editor = activity.supportFragmentManager.findFragmentByTag(EditorFragment.TAG) as EditorFragment
        // Waits until the editor reports a duration of 5_000 ms.
        idleUntil { editor.viewModel.durationLiveData.value == 5_000 }
        assertEquals(5_000, editor.viewModel.durationLiveData.value)
        // the session keeps the theme's track as the music
        val session = getKoin().get<EditorSessionHelper>().getSessionFile()!!.readText()
        // The session text is the failure message, so a failed check prints what was saved.
        assertTrue(session, session.contains("Sunrise"))
    }

    /** An engine that makes no theme fails the processing; try again processes the clips anew. */
    @Test
    fun failedProcessingShowsTheErrorAndTryAgainMakesTheThemes() {
        server.addTrack(sunrise, "Sunrise", "Ana", 5_000L, ByteArray(4_000) { it.toByte() })
        server.addTrack(night, "Night", "Bo", 5_000L, ByteArray(4_000) { it.toByte() })
        // The engine answers null, so the first processing fails.
        engine.answers = false
        val (_, screen) = openAutoCut()

        idleUntil { screen.binding.firstGroup.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.binding.firstGroup.visibility)
        assertEquals(View.GONE, screen.binding.thirdGroup.visibility)
        // On failure the main button offers "try again" instead of the themes.
        assertEquals(screen.getString(R.string.auto_cut_try_again), screen.binding.button.text.toString())

        engine.answers = true
        // With the engine answering again, the click processes the same clips a second time.
        screen.binding.button.performClick()
        idleUntil { screen.presenting() && screen.themes().isNotEmpty() }
        assertEquals(listOf("Sunrise" to true, "Night" to false), screen.themes())
        assertEquals(View.GONE, screen.binding.firstGroup.visibility)
    }

    /**
     * A picked theme's track downloads under the progress dialog; a failed download closes it, keeps
     * the theme that was on and offers to try again, which (the track back on the server) puts the theme on.
     */
    @Test
    fun aThemeWhoseTrackFailsOffersToTryAgain() {
        server.addTrack(sunrise, "Sunrise", "Ana", 5_000L, ByteArray(4_000) { it.toByte() })
        // Night has no audio data, so downloading its track fails.
        server.addTrack(night, "Night", "Bo", 5_000L, null)
        val (_, screen) = openAutoCut()
        idleUntil { screen.presenting() && screen.themes().isNotEmpty() }
        val opened = mutableListOf<String>()
        // Records every child fragment whose view is created, in order. It is registered before
        // the click, so the list shows which dialogs opened and in what order.
        screen.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
                opened += f.javaClass.simpleName
            }
        }, false)

        // the second theme's tile, as the list binds it
        val list = screen.binding.recyclerView
        val themes = list.adapter as AutoCutThemeAdapter
        // Creates and binds a holder for position 1 directly. The click then goes through the
        // adapter's own binding without the RecyclerView laying it out.
        val tile = themes.createViewHolder(list, 0).also { themes.bindViewHolder(it, 1) }
        assertEquals("Night", tile.binding.textView.text.toString())
        tile.itemView.performClick()
        val tryAgain = { screen.childFragmentManager.findFragmentByTag("AutoCutTryAgainDialog") as? AutoCutTryAgainDialog }
        // Waits for both conditions: the try-again dialog is showing and the progress dialog has
        // already been removed.
        idleUntil { tryAgain()?.dialog?.isShowing == true && screen.childFragmentManager.findFragmentByTag("AutoCutProgressDialog") == null }
        assertEquals(listOf("AutoCutProgressDialog", "AutoCutTryAgainDialog"), opened)
        assertTrue(screen.childFragmentManager.findFragmentByTag("AutoCutProgressDialog") == null)
        // The failed download leaves the theme that was on before.
        assertEquals(listOf("Sunrise" to true, "Night" to false), screen.themes())
        // Exactly one download attempt was made for the failing track.
        assertEquals(1, server.downloadsOf(night))
        assertEquals(screen.getString(R.string.auto_cut_try_again),
            tryAgain()!!.requireDialog().findViewById<TextView>(R.id.alertPositiveButton).text.toString())

        // the track is back on the server: try again downloads it and puts its theme on
        server.addTrack(night, "Night", "Bo", 5_000L, ByteArray(4_000) { it.toByte() })
        // Clicks the dialog's positive button; the track now has data on the server.
        tryAgain()!!.requireDialog().findViewById<TextView>(R.id.alertPositiveButton).performClick()
        // Night is switched on only after its download succeeds, and Sunrise is switched off.
        idleUntil { screen.themes() == listOf("Sunrise" to false, "Night" to true) }
        assertEquals(listOf("Sunrise" to false, "Night" to true), screen.themes())
        // The retry made the second download of the track.
        assertEquals(2, server.downloadsOf(night))
    }
}
