/*
 * Walks the story flow across activities that Robolectric builds one at a time. Each started
 * intent is read from a shadow and used to build the next activity, and results are handed back
 * with receiveResult. openEditorOnPickedPhoto goes camera → gallery → story editor and returns the
 * story editor with the editor intent it started. The tests cover the photo editor's loaded
 * source, the story editor finishing on a cancel or on a result without data, the fifteen-second
 * recording limit, and an accepted export reaching the publish screen. setUp first clears a stuck
 * editor worker.
 */
package com.selrevel.refactor.stories.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.core.AppContext
import app.core.LooperWait
import androidx.test.core.app.ApplicationProvider
import com.selrevel.R
import com.selrevel.ui.camerax.SelrevelCameraActivity
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity
import ly.img.android.pesdk.ui.activity.VideoEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import standin.backend.BackendStandIn
import com.selrevel.refactor.stories.publish.StoriesPublishActivity

/** The story camera's gallery result opens the story editor, which opens the photo editor on the picked photo. */
@RunWith(RobolectricTestRunner::class)
class StoriesEditorActivityTest {

    private val backend = BackendStandIn().start()

    @Before
    fun setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext())
        // Runs before every test, so that the accept test's export is not queued behind a task
        // left over from an earlier test.
        freeTheEditorWorker()
    }

    /**
     * The photo editor exports on its one worker thread (ThreadUtils.getWorker()). An earlier editor test can leave
     * that thread waiting for a main-thread post (ThreadUtils.runSyncOnMainThread) that Robolectric dropped when it
     * reset the main looper, and every later task would queue behind it. A task that does not run within two seconds
     * while that thread waits in a ResultHolder means the worker is stuck: its queue is then handed to a fresh thread.
     */
    private fun freeTheEditorWorker() {
        val worker = ThreadUtils.getWorker()
        val ran = java.util.concurrent.atomic.AtomicBoolean(false)
        // The probe only sets the flag. If the worker is free it runs at once, so the flag shows
        // whether the queue is moving.
        worker.addTask(object : ThreadUtils.WorkerThreadRunnable("StoriesEditorActivityTest.probe") {
            override fun run() = ran.set(true)
        })
        val end = System.currentTimeMillis() + 2000
        // Each round idles the main looper, so a main-thread post the worker waits on can run and
        // let it continue.
        while (!ran.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getDeclaredField throws NoSuchFieldException if ThreadUtils.Worker has no field of this
        // name.
        val thread = ThreadUtils.Worker::class.java.getDeclaredField("thread").apply { isAccessible = true }
        val stuck = thread.get(worker) as Thread?
        if (ran.get() || stuck?.stackTrace?.none { it.className.endsWith("ResultHolder") } != false) return
        val queue = ThreadUtils.Worker::class.java.getDeclaredField("queue").apply { isAccessible = true }.get(worker)
        // The queue is cleared, the unrun probe with it, and the thread reference is dropped, both
        // while holding the queue's monitor.
        synchronized(queue) {
            (queue as MutableMap<*, *>).clear()
            thread.set(worker, null)
        }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Idling after setup runs work posted during creation before the test clicks anything.
     */
    private fun openStoryCamera(): SelrevelCameraActivity {
        val camera = Robolectric.buildActivity(
            SelrevelCameraActivity::class.java,
            SelrevelCameraActivity.createIntent(ApplicationProvider.getApplicationContext(), "STORY")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return camera
    }

    /** Story camera -> gallery (VideoTrimmerActivity) -> GalleryResultHandler -> StoriesEditorActivity -> PhotoEditorActivity. */
    private fun openEditorOnPickedPhoto(photo: String): Pair<StoriesEditorActivity, Intent> {
        val camera = openStoryCamera()

        // switchImage opens the gallery for a result, which the shadow records instead of
        // starting. receiveResult then returns the path under mediaString, the key
        // VideoTrimmerActivity sets for a picked photo.
        camera.binding.switchImage.performClick()
        val gallery = shadowOf(camera).nextStartedActivityForResult
        assertEquals(VideoTrimmerActivity::class.java.name, gallery.intent.component!!.className)
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().putExtra("mediaString", photo))

        val editorIntent = shadowOf(camera).nextStartedActivity
        assertEquals(StoriesEditorActivity::class.java.name, editorIntent.component!!.className)
        assertEquals(photo, editorIntent.getStringExtra("image_file"))
        // The camera finishes once it has handed the picked media to the story editor.
        assertTrue(camera.isFinishing)

        val stories = Robolectric.buildActivity(StoriesEditorActivity::class.java, editorIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The story editor starts the next editor during setup, so it is read from its shadow
        // right after idling.
        return stories to shadowOf(stories).nextStartedActivity
    }

    @Test
    fun aPhotoPickedInTheStoryCameraOpensInThePhotoEditor() {
        val (_, started) = openEditorOnPickedPhoto("file:///sdcard/DCIM/beach.jpg")

        assertEquals(PhotoEditorActivity::class.java.name, started.component!!.className)
        val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The photo editor loads the picked URI unchanged as its LoadSettings source.
        assertEquals(
            Uri.parse("file:///sdcard/DCIM/beach.jpg"),
            editor.stateHandler.getStateModel(LoadSettings::class.java).source
        )
    }

    @Test
    fun closingThePhotoEditorUneditedClosesTheStoryEditorWithoutPublishing() {
        val (stories, started) = openEditorOnPickedPhoto("file:///sdcard/DCIM/beach.jpg")
        val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Clearing what the story editor started earlier means the final assertNull sees only what
        // the cancel leads to.
        shadowOf(stories).clearNextStartedActivities()
        editor.findViewById<android.view.View>(R.id.cancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.isFinishing)
        // The editor's result code and intent are passed to the story editor explicitly, as the
        // two activities are built apart.
        shadowOf(stories).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        assertTrue(stories.isFinishing)
        assertNull(shadowOf(stories).nextStartedActivity)
    }

    @Test
    fun aPhotoEditorLeftWithNoResultDataClosesTheStoryEditor() {
        val (stories, started) = openEditorOnPickedPhoto("file:///sdcard/DCIM/beach.jpg")
        shadowOf(stories).clearNextStartedActivities()

        // as when the system back leaves the editor: a cancel with no data intent
        shadowOf(stories).receiveResult(started, Activity.RESULT_CANCELED, null)

        assertTrue(stories.isFinishing)
        assertNull(shadowOf(stories).nextStartedActivity)
    }

    @Test
    fun aStoryRecordingStopsAtFifteenSecondsAndOpensInTheVideoEditor() {
        val camera = openStoryCamera()

        camera.binding.backImage.performLongClick()
        // A long press on backImage starts recording. After 14 s of looper time nothing has
        // started, and the fifteenth second ends it and starts the story editor on an .mp4 file.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS)
        assertNull(shadowOf(camera).nextStartedActivity)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val editorIntent = shadowOf(camera).nextStartedActivity
        assertEquals(StoriesEditorActivity::class.java.name, editorIntent.component!!.className)
        assertTrue(editorIntent.getStringExtra("image_file")!!.endsWith(".mp4"))
        val stories = Robolectric.buildActivity(StoriesEditorActivity::class.java, editorIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VideoEditorActivity::class.java.name, shadowOf(stories).nextStartedActivity.component!!.className)
    }

    /**
     * Accept on the photo editor's main menu exports the edited photo through the editor's live view (no licence:
     * the export is not stopped), and the story editor hands the written file to the publish screen.
     */
    @Test
    fun acceptInThePhotoEditorExportsThePhotoForTheStoryPublishScreen() {
        // A real 40×30 JPEG is written to the cache directory, so the editor has a decodable
        // picture to export.
        val photo = java.io.File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "beach.jpg")
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        val (stories, started) = openEditorOnPickedPhoto(Uri.fromFile(photo).toString())
        val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        editor.findViewById<android.view.View>(R.id.acceptButton).performClick()
        // LooperWait.await waits until the editor finishes, since the export runs on the
        // ThreadUtils worker rather than in one main-looper pass.
        LooperWait.await { editor.isFinishing }

        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        shadowOf(stories).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        val publish = shadowOf(stories).nextStartedActivity
        assertEquals(StoriesPublishActivity::class.java.name, publish.component!!.className)
        // The publish screen gets a file URI string under image_file. Its path must name a
        // non-empty file that BitmapFactory can decode.
        val written = java.io.File(Uri.parse(publish.getStringExtra("image_file")).path!!)
        assertTrue(written.length() > 0)
        assertTrue(android.graphics.BitmapFactory.decodeFile(written.path) != null)
    }
}

