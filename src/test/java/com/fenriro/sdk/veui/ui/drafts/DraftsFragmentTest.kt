/*
 * Opens DraftsFragment in a Host activity over the SDK's Koin, with a fake DraftRepository holding
 * three drafts, one of them current. It then checks what the list shows and what clicks do. The
 * fake keeps the draft list and the current draft in StateFlows, so a removal in the repository
 * reaches the fragment through observeDrafts. Host records every draft handed to saveDraft, which
 * is where opening a draft ends up. The list shows the two drafts that are not current, newest
 * first: newest at position 0 and old at 1.
 */
package com.fenriro.sdk.veui.ui.drafts

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.media.effects.ImageLoader
import app.koin.VideoEditorKoin
import app.media.util.DraftRepository
import app.media.util.SessionFolders
import app.media.util.StorageFiles
import app.media.util.UriHelper
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.OnDraftResultHandler
import com.fenriro.sdk.core.ui.alert.EditorAlertDialogFragment
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.selrevel.R
import com.selrevel.assertShownWithSize
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraftsFragmentTest {

    /**
     * Opening a draft from the list ends in saveDraft here, so opened lists every draft the
     * fragment handed back.
     */
    class Host : FragmentActivity(), OnDraftResultHandler {
        val opened = mutableListOf<Draft>()
        override fun saveDraft(draft: Draft) { opened += draft }
    }

    /**
     * Holds the list and the current draft in StateFlows so that changes made here reach the
     * fragment's observers.
     */
    private class Drafts(list: List<Draft>, current: Draft?) : DraftRepository {
        val drafts = MutableStateFlow(list)
        val current = MutableStateFlow(current)
        /**
         * Builds real SessionFolders under rootPath; a null rootPath throws.
         */
        override fun createStorage(rootPath: File?): StorageFiles = SessionFolders(UriHelper(), rootPath!!)
        override fun getCurrentDraft() = current.value
        override fun clearDrafts() { drafts.value = emptyList() }
        override fun removeDraft(draft: Draft) { drafts.value = drafts.value - draft }
        override fun updateDraft(draft: Draft, removeDraftFromFilesystem: Boolean) = draft
        override fun saveDraft(draft: Draft?, removeDraftEntryFromFilesystem: Boolean, addNewDraft: Boolean) {}
        override fun observeDrafts(): StateFlow<List<Draft>> = drafts
        override fun observeDraft(): StateFlow<Draft?> = current
        /**
         * listOfNotNull makes adding null a no-op.
         */
        override fun addDraft(draft: Draft?) { drafts.value = drafts.value + listOfNotNull(draft) }
    }

    // No images here: the thumbnails stay empty.
    private class NoImages : ImageLoader {
        override fun loadInto(view: ImageView, uri: Uri, cropCircle: Boolean, imageWidth: Int, imageHeight: Int) {}
        override fun loadBitmap(asset: Uri, cropCircle: Boolean): Bitmap? = null
        override fun loadDrawable(view: ImageView, uri: Uri, onResourceReady: (Drawable?) -> Unit) {}
        override fun loadWithSize(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, circleCrop: Boolean, radius: Int, skipCache: Boolean, maxBitmapSize: Int) {}
        override fun loadWithCallbacks(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, centerCrop: Boolean, diskCacheStrategy: Int, onResourceReady: (Drawable?) -> Unit, onLoadFailed: (() -> Unit)?) {}
    }

    /**
     * The creation time also names the draft's folder, so the three drafts differ in both.
     */
    private fun draft(createdMs: Long, durationMs: Long) =
        Draft(1, createdMs, Draft.Preview(Uri.EMPTY, Rotation.ROTATION_0), File("/drafts/$createdMs"), durationMs, null)

    /**
     * 65_000 ms shows as "1:05"; newest has a duration of 0, which shows as empty text.
     */
    private val old = draft(1000L, 65_000L)
    private val current = draft(2000L, 3000L)
    private val newest = draft(3000L, 0L)
    /**
     * current is the repository's current draft and is left out of the list, so three drafts give
     * two rows.
     */
    private val repository = Drafts(listOf(old, current, newest), current)

    private fun open(): Pair<Host, RecyclerView> {
        FlowKoinLeaves.prepare(RuntimeEnvironment.getApplication())
        // the SDK's Koin as VideoCreationActivity starts it, with these drafts and no images
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(VideoEditorKoin.modules() + module {
                single<DraftRepository> { repository }
                factory<ImageLoader> { NoImages() }
            })
        }
        // setup() resumes Host; commitNow adds the fragment at once, and idle() lets its list
        // bind.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DraftsFragment()).commitNow()
        idle()
        val list = host.findViewById<RecyclerView>(R.id.draftsRecyclerView)
        assertShownWithSize(list)
        return host to list
    }

    // Clicks closer than the click interval are dropped, so time moves on first.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsOtherDraftsNewestFirstAndOpensTheChosenOne() {
        val (host, list) = open()

        // Three drafts minus the current one.
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("", first.findViewById<TextView>(R.id.draftDurationText).text.toString())
        assertEquals("1:05", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.draftDurationText).text.toString())
        // The list is not empty, so the empty-list description stays hidden.
        assertEquals(View.GONE, host.findViewById<View>(R.id.draftsEmptyDescriptionView).visibility)

        val thumbnail = first.findViewById<View>(R.id.draftItemThumbnailImage)
        assertShownWithSize(thumbnail)
        thumbnail.performClick()
        idle()
        // Clicking the thumbnail at position 0 opens newest, and only newest.
        assertEquals(listOf(newest), host.opened)
    }

    @Test
    fun aDurationRoundingUpToAWholeMinuteShowsThatMinute() {
        // Set before open(), so the fragment's first list already has it. 59_500 ms is 59.5 s, and
        // it must show as "1:00", not "0:59"; current is left out, so it is the only row.
        repository.drafts.value = listOf(draft(1000L, 59_500L), current)
        val (_, list) = open()

        assertEquals("1:00", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.draftDurationText).text.toString())
    }

    @Test
    fun removingAConfirmedDraftLeavesTheOthers() {
        val (host, list) = open()

        // Position 1 is old, the draft this test deletes.
        val options = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.draftOptionsButton)
        assertShownWithSize(options)
        options.performClick()
        // The options menu is a popup window; Robolectric's application shadow returns the latest
        // one shown.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.draftOptionsDeleteButton).performClick()
        idle()
        // The removal waits for the user's answer in the editor alert.
        assertEquals(listOf(old, current, newest), repository.drafts.value)
        // The confirmation alert lives in DraftsFragment's child manager, not in the activity's.
        val alert = host.supportFragmentManager.fragments.first { it is DraftsFragment }.childFragmentManager
            .findFragmentByTag("EditorAlertDialogFragment") as EditorAlertDialogFragment
        assertEquals(host.getString(R.string.draft_alert_remove), alert.requireView().findViewById<TextView>(R.id.alertTitleText).text.toString())
        alert.requireView().findViewById<View>(R.id.alertPositiveButton).performClick()
        idle()

        // Only old is gone, and the current draft stays in the repository.
        assertEquals(listOf(current, newest), repository.drafts.value)
        // The list adapter works out the change off the main thread.
        repeat(500) { if (list.adapter!!.itemCount != 1) { Thread.sleep(20); idle() } }
        assertEquals(1, list.adapter!!.itemCount)
        // Deleting a draft opens nothing.
        assertEquals(listOf<Draft>(), host.opened)
    }
}
