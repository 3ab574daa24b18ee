/*
 * Exercises the drafts repository that DraftManagerImplDefinition builds, against the real
 * sessions folder under filesDir. There, sessions.json keeps the drafts under "available" and the
 * position of the current one under "current". Each test clears or seeds that folder before
 * startSdkKoin, because the repository reads it when Koin creates it. Each test then reads the
 * store, runs the gif maker or drives DraftsFragment. Work posted to the main looper only runs
 * when idle() advances it, and tear-down stops Koin so the next test can start it.
 */
package com.fenriro.sdk.ve.flow.session

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.editor.drafts.DraftNameFormatter
import app.editor.drafts.DraftNameProvider
import app.editor.state.FfmpegExecutor
import app.editor.state.GifMaker
import app.media.effects.ImageLoader
import app.media.util.DraftRepository
import app.media.util.DurationFormatter
import app.media.util.UriHelper
import app.player.config.AlertDisplayer
import app.player.config.EditorAlertDisplayer
import app.ui.ext.PopupWindowFactory
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.OnDraftResultHandler
import com.fenriro.sdk.core.ui.alert.EditorAlertDialogFragment
import com.fenriro.sdk.ve.flow.di.DraftManagerImplDefinition
import com.fenriro.sdk.veui.ui.drafts.DraftOptionsDialogProvider
import com.fenriro.sdk.veui.ui.drafts.DraftsFragment
import com.fenriro.sdk.veui.ui.drafts.DraftsViewModel
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The drafts store the SDK's Koin definition creates, behind the drafts screen: what sessions.json holds is what the screen lists and removes. */
@RunWith(RobolectricTestRunner::class)
class DraftManagerImplTest {

    /**
     * Activity that hosts DraftsFragment in the screen test; its saveDraft ignores the draft it
     * gets.
     */
    class Host : FragmentActivity(), OnDraftResultHandler {
        override fun saveDraft(draft: Draft) {}
    }

    private val application = RuntimeEnvironment.getApplication()
    private val sessions = File(application.filesDir, "sessions")
    private val sessionsFile = File(sessions, "sessions.json")

    private fun startSdkKoin() = startKoin {
        // Keeps any native library folder already set and falls back to filesDir; the gif test
        // writes its encoder script into this folder.
        application.applicationInfo.nativeLibraryDir = application.applicationInfo.nativeLibraryDir ?: application.filesDir.path
        androidContext(application)
        modules(module {
            single { UriHelper() }
            single { GifMaker(FfmpegExecutor(get())) }
            // The repository is created by the SDK's own definition, given this scope and the
            // parameters of the get call.
            single<DraftRepository> { DraftManagerImplDefinition(this, it) as DraftRepository }
            // The qualifier must match the named lookup in the DraftsViewModel definition below,
            // or that get fails.
            single<PopupWindowFactory>(named("draftOptionsDialog")) { DraftOptionsDialogProvider() }
            single<ImageLoader> { NoImages }
            single<AlertDisplayer> { EditorAlertDisplayer() }
            single<DurationFormatter>(named("draftDurationFormatter")) { app.garnerex.state.DurationFormatter() }
            single<DraftNameProvider> { DraftNameFormatter() }
            viewModel { DraftsViewModel(get(named("draftOptionsDialog")), get()) }
        })
    }

    /**
     * Every load does nothing and loadBitmap returns null, so the drafts screen binds its rows
     * without decoding any preview.
     */
    private object NoImages : ImageLoader {
        override fun loadInto(view: android.widget.ImageView, uri: android.net.Uri, cropCircle: Boolean, imageWidth: Int, imageHeight: Int) {}
        override fun loadBitmap(asset: android.net.Uri, cropCircle: Boolean): android.graphics.Bitmap? = null
        override fun loadDrawable(view: android.widget.ImageView, uri: android.net.Uri, onResourceReady: (android.graphics.drawable.Drawable?) -> Unit) {}
        override fun loadWithSize(view: android.widget.ImageView, uri: android.net.Uri, placeholderResId: Int?, errorResId: Int?, circleCrop: Boolean, radius: Int, skipCache: Boolean, maxBitmapSize: Int) {}
        override fun loadWithCallbacks(view: android.widget.ImageView, uri: android.net.Uri, placeholderResId: Int?, errorResId: Int?, centerCrop: Boolean, diskCacheStrategy: Int, onResourceReady: (android.graphics.drawable.Drawable?) -> Unit, onLoadFailed: (() -> Unit)?) {}
    }

    /**
     * Builds one entry of "available" and also creates the draft's folder, named after its
     * creation time. For example, draftJson(1000L, 65_000L) makes <files>/sessions/1000 and
     * records a 65_000 ms duration. Every entry starts with sameDayIndex 1.
     */
    private fun draftJson(createdMs: Long, durationMs: Long) = JSONObject(
        mapOf("sameDayIndex" to 1, "preview" to "", "created_at" to createdMs,
            "dir" to File(sessions, "$createdMs").apply { mkdirs() }.absolutePath, "duration" to durationMs)
    )

    /**
     * Advances the main looper clock by one second, running tasks posted or delayed up to then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aFirstStartCreatesOneCurrentDraftAndWritesIt() {
        // With no sessions.json left, the repository has nothing to load and creates its first
        // draft.
        sessions.deleteRecursively()
        startSdkKoin()
        val store = GlobalContext.get().get<DraftRepository>()

        val current = store.observeDraft().value!!
        assertEquals(listOf(current), store.observeDrafts().value)
        val saved = JSONObject(sessionsFile.readText())
        // The new draft is the only entry, so "current" is index 0 and the stored created_at
        // matches the draft's timestamp.
        assertEquals(0, saved.getInt("current"))
        assertEquals(current.creationTimestampMs, saved.getJSONArray("available").getJSONObject(0).getLong("created_at"))
    }

    @Test
    fun draftsOfOneDayAreNumberedInCreationOrderAfterARemoval() {
        sessions.deleteRecursively()
        sessions.mkdirs()
        // Three drafts a second apart, all numbered 1, with "current" pointing at the 2000 ms one.
        sessionsFile.writeText(JSONObject(mapOf("current" to 1, "available" to org.json.JSONArray(
            listOf(draftJson(1000L, 0L), draftJson(2000L, 0L), draftJson(3000L, 0L))))).toString())
        startSdkKoin()
        val store = GlobalContext.get().get<DraftRepository>()

        store.removeDraft(store.observeDrafts().value.first { it.creationTimestampMs == 1000L })

        // After dropping 1000, the two left are renumbered by creation order: 2000 becomes 1 and
        // 3000 becomes 2.
        assertEquals(listOf(1, 2), store.observeDrafts().value.sortedBy { it.creationTimestampMs }.map { it.sameDayIndex })
    }

    /**
     * A save that doesn't remake the draft's preview gif (no overwrite) keeps the one it has when the
     * encoder fails, here because the clip can't be read.
     */
    @Test
    fun aPreviewThatIsNotRemadeStaysWhenTheEncoderFails() {
        startSdkKoin()
        val encoder = File(application.applicationInfo.nativeLibraryDir, "libffmpegbnbexec.so").apply {
            parentFile!!.mkdirs()
            // Stands in for the encoder: writes a missing-file error to stderr and exits with
            // status 1.
            writeText("#!/bin/sh\necho 'clip.mp4: No such file or directory' >&2\nexit 1\n")
            setExecutable(true)
        }
        val preview = File(sessions, "draft_preview.gif").apply { parentFile!!.mkdirs(); writeText("GIF89a") }
        try {
            // The last argument, false, is the no-overwrite case the test name describes.
            val made = GlobalContext.get().get<GifMaker>()
                .makeGif(File(sessions, "clip.mp4").path, GifMaker.Params(destFile = preview, width = 360), false)

            assertFalse(made)
            assertTrue(preview.exists())
        } finally {
            // The script is removed even when an assertion fails, so later tests never find it in
            // the library folder.
            encoder.delete()
        }
    }

    @Test
    fun theScreenListsStoredDraftsAndARemovedOneLeavesFileAndFolder() {
        sessions.deleteRecursively()
        sessions.mkdirs()
        // Current index 1 points at the 2000 draft, which the list leaves out.
        sessionsFile.writeText(JSONObject(mapOf("current" to 1, "available" to org.json.JSONArray(
            listOf(draftJson(1000L, 65_000L), draftJson(2000L, 3000L), draftJson(3000L, 0L))))).toString())
        startSdkKoin()

        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow adds the fragment synchronously, before the looper is idled.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DraftsFragment()).commitNow()
        idle()
        val list = host.findViewById<RecyclerView>(R.id.draftsRecyclerView)
        assertShownWithSize(list)
        // the current draft (2000) is not offered; the others newest first
        assertEquals(2, list.adapter!!.itemCount)

        // With newest first, position 0 is the 3000 draft and position 1 the 1000 draft, which is
        // the one deleted.
        val options = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.draftOptionsButton)
        assertShownWithSize(options)
        options.performClick()
        shadowOf(application).latestPopupWindow.contentView.findViewById<View>(R.id.draftOptionsDeleteButton).performClick()
        idle()
        // The confirmation dialog is a child of DraftsFragment, found by its tag.
        val alert = host.supportFragmentManager.fragments.first { it is DraftsFragment }.childFragmentManager
            .findFragmentByTag("EditorAlertDialogFragment") as EditorAlertDialogFragment
        alert.requireView().findViewById<View>(R.id.alertPositiveButton).performClick()
        idle()

        assertFalse(File(sessions, "1000").exists())
        assertTrue(File(sessions, "3000").exists())
        val saved = JSONObject(sessionsFile.readText())
        val available = saved.getJSONArray("available")
        // Removing the first stored entry leaves 2000 and 3000 in their stored order.
        assertEquals(listOf(2000L, 3000L), (0 until available.length()).map { available.getJSONObject(it).getLong("created_at") })
        // "current" moves from 1 to 0 because the 2000 draft shifted down one place.
        assertEquals(0, saved.getInt("current"))
        // Polls up to 500 times with 20 ms sleeps, about 10 s, until the list shows the one draft
        // other than the current.
        repeat(500) { if (list.adapter!!.itemCount != 1) { Thread.sleep(20); idle() } }
        assertEquals(1, list.adapter!!.itemCount)
    }
}
