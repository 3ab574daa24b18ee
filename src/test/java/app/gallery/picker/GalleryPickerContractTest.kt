/*
 * Robolectric tests of the gallery picker. setUp registers a content provider under the "media"
 * authority that answers media queries with three pictures. It also grants the media permissions,
 * sets a licence and starts Koin with the video editor modules plus test bindings for validators,
 * image loading, blur, the timeline and duration text. openGallery builds a VideoCreationActivity,
 * adds an empty host fragment, launches the "mediaDataProvider" request and polls until the grid
 * lists three validated items. Loading runs off the main thread, so each step polls the main
 * looper; tearDown stops Koin and clears the licence statics so each test starts fresh.
 */
package app.gallery.picker

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.editor.license.EditorLicense
import app.gallery.model.Album
import app.media.effects.ImageLoader
import app.media.effects.PlaybackSeeker
import app.media.io.item.EmptyMediaItem
import app.media.io.item.MediaItemProvider
import app.media.util.DurationFormatter
import app.media.util.MediaUriValidator
import app.media.util.UriValidator
import app.media.validation.timeline.TimelineSource
import app.ui.ext.UiRequestHandler
import app.ui.widget.blur.BlurProcessor
import com.fenriro.sdk.core.data.EditorMediaContentLoader
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.core.media.MediaType
import com.fenriro.sdk.gallery.ui.GalleryArgs
import com.fenriro.sdk.gallery.ui.GalleryFragment
import com.fenriro.sdk.gallery.ui.GalleryMediaType
import com.fenriro.sdk.gallery.ui.GalleryPagerFragment
import com.fenriro.sdk.gallery.ui.preview.PreviewFragment
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import app.koin.VideoEditorKoin
import com.fenriro.sdk.ve.flow.FlowKoinLeaves
import com.fenriro.sdk.ve.flow.VideoCreationActivity
import com.fenriro.sdk.x_license_utils.LicenseStatus
import com.selrevel.R
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The SDK gallery as the program opens it: the "mediaDataProvider" request handler (GalleryPickerContract)
 * adds GalleryPagerFragment into the video creation container; its pages list the device's media.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryPickerContractTest {

    /** Three pictures, two in "Camera" and one in "Screenshots"; the video query (a MIME type selection) finds none. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Without a projection the cursor gets only the _ID column; otherwise it has exactly the
         * requested columns.
         */
        override fun query(u: Uri, projection: Array<String>?, selection: String?, a: Array<String>?, o: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
            val cursor = MatrixCursor(columns)
            // a row that is gone (the picture was deleted) comes back as an empty cursor
            if (u.lastPathSegment == "404") return cursor
            // Only a null selection or one naming the image media type gets rows. Any other
            // selection, such as the video query, returns the empty cursor.
            if (selection == null || selection.contains("media_type = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}")) {
                for (id in 1L..3L) {
                    // Each row is built in projection order, so the cursor fits whatever columns
                    // the gallery asks for; any column not handled here gets null.
                    cursor.addRow(columns.map { column ->
                        when (column) {
                            MediaStore.MediaColumns._ID -> id
                            // Ids 1 and 2 fall in "Camera" and id 3 in "Screenshots", giving
                            // albums of two and one picture for the album list test.
                            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> if (id == 3L) "Screenshots" else "Camera"
                            MediaStore.Files.FileColumns.MEDIA_TYPE -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                            MediaStore.MediaColumns.MIME_TYPE -> "image/jpeg"
                            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT -> 100
                            else -> null
                        }
                    })
                }
            }
            return cursor
        }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Every load does nothing and loadBitmap returns null, so thumbnails stay empty and no image
     * work runs.
     */
    private class NoImages : ImageLoader {
        override fun loadInto(view: ImageView, uri: Uri, cropCircle: Boolean, imageWidth: Int, imageHeight: Int) {}
        override fun loadBitmap(asset: Uri, cropCircle: Boolean): Bitmap? = null
        override fun loadDrawable(view: ImageView, uri: Uri, onResourceReady: (Drawable?) -> Unit) {}
        override fun loadWithSize(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, circleCrop: Boolean, radius: Int, skipCache: Boolean, maxBitmapSize: Int) {}
        override fun loadWithCallbacks(view: ImageView, uri: Uri, placeholderResId: Int?, errorResId: Int?, centerCrop: Boolean, diskCacheStrategy: Int, onResourceReady: (Drawable?) -> Unit, onLoadFailed: (() -> Unit)?) {}
    }

    /** The preview's backdrop gets the picture unblurred. */
    private class NoBlur : BlurProcessor {
        override fun prepare(buffer: Bitmap, radius: Float) {}
        /**
         * Draws the buffer onto the output at the origin, with no blurring.
         */
        override fun blur(buffer: Bitmap, output: Bitmap) { Canvas(output).drawBitmap(buffer, 0f, 0f, null) }
        override fun release() {}
    }

    /**
     * Every uri validates as VALID, so each gallery item gets a non-null validationResult, which
     * openGallery waits for.
     */
    private val valid = object : UriValidator {
        override fun validate(uri: Uri) = MediaValidationResultType.VALID
    }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Granted up front so the gallery reads media without asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.ACCESS_MEDIA_LOCATION)
        // The SDK runs behind its licence: this one allows the editor but not auto-cut.
        FenriroLicenseManager.licenseStatus = LicenseStatus.VALID
        FenriroLicenseManager.license = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
            false, false, false, true, false, false, false, false, false)
        FlowKoinLeaves.prepare(app)
        startKoin {
            androidContext(app)
            // the video creation flow hosts the gallery
            modules(VideoEditorKoin.modules() + FlowKoinLeaves.module + module {
                single(named("minVideoSourceDuration")) { 1000L }
                // False by default; the auto-cut test replaces this binding with true before
                // opening the gallery.
                single(named("autoCutConfigured")) { false }
                single(named("imageDataValidator")) { valid as UriValidator }
                single(named("videoDataValidator")) { valid as UriValidator }
                // Built from a Koin-resolved dependency and the always-valid validator for both of
                // its other arguments.
                single { MediaUriValidator(get(), valid, valid) }
                // The provider binding resolves to the same EditorMediaContentLoader single, so
                // both types share one instance.
                single<MediaItemProvider> { get<EditorMediaContentLoader>() }
                single<TimelineSource> { object : TimelineSource {
                    override val capacityMs = 60_000L
                    /**
                     * True while the durations sum to at most 60 000 ms; for example, 30 000 + 30
                     * 000 passes and 30 000 + 30 001 does not. audioTracksSize is ignored.
                     */
                    override fun hasCapacityFor(videoDurations: List<Long>, audioTracksSize: Int) = videoDurations.sum() <= capacityMs
                } }
                // Seeking does nothing here.
                single { PlaybackSeeker { } }
                // factory, unlike single, gives each request a new object.
                factory<ImageLoader> { NoImages() }
                factory<BlurProcessor> { NoBlur() }
                single<DurationFormatter>(named("galleryDurationFormatter")) { object : DurationFormatter {
                    /**
                     * Whole seconds, truncated and ignoring the locale: 1 999 ms shows as "1s".
                     */
                    override fun format(millis: Long, locale: Locale) = "${millis / 1000}s"
                } }
            })
        }
    }

    @After
    fun tearDown() {
        // Stopped here because setUp's startKoin would fail while an earlier Koin application is
        // still running.
        stopKoin()
        FenriroLicenseManager.license = null
        FenriroLicenseManager.licenseStatus = null
    }

    /**
     * Advances the main looper's clock by one second, running tasks posted or due within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The gallery loads on background dispatchers and posts back to the main thread: idle until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to 10 s of real time, sleeping 20 ms and then running the looper each
        // round. There is no failure on timeout; the caller's assertions report it. The final idle
        // runs work posted after done became true.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        idle()
    }

    private fun request(maxCount: Int, minCount: Int) = Intent()
        .putExtra("EXTRA_MEDIA_DATA_MIN_COUNT", minCount)
        .putExtra("EXTRA_MEDIA_DATA_MAX_COUNT", maxCount)
        .putExtra("EXTRA_MEDIA_REQUEST_MODE", OpenGalleryMode.NORMAL)
        .putExtra("EXTRA_MEDIA_TYPE", arrayListOf(MediaType.Image))

    /** Opens the gallery from a screen of the video creation flow, as the editor's gallery request does. */
    private fun openGallery(maxCount: Int, minCount: Int = 1): VideoCreationActivity {
        // setup() takes the activity through create, start and resume, so its fragment container
        // exists.
        val activity = Robolectric.buildActivity(VideoCreationActivity::class.java).setup().get()
        val host = Fragment()
        // commitNow attaches the host at once, so the request below can add the gallery through
        // it.
        activity.supportFragmentManager.beginTransaction().add(R.id.videoCreationFragmentContainer, host).commitNow()
        @Suppress("UNCHECKED_CAST")
        val contract = getKoin().get<UiRequestHandler<*, *>>(named("mediaDataProvider")) { parametersOf(true) }
            as UiRequestHandler<List<Uri>, Fragment>
        // The host goes in a WeakReference; the result callback is empty, as these tests read the
        // screen instead.
        contract.launchRequest(WeakReference(host), request(maxCount, minCount)) {}
        idleUntil {
            val grid = activity.findViewById<RecyclerView>(R.id.galleryRecyclerView)
            // The safe cast yields null until the grid has its GalleryAdapter, which keeps the
            // condition false.
            val adapter = grid?.adapter as? com.fenriro.sdk.gallery.ui.GalleryAdapter
            // Listed and validated: every thumbnail offers its selector.
            adapter != null && adapter.itemCount == 3 && adapter.currentList.all { it.validationResult != null } &&
                grid.findViewHolderForAdapterPosition(2) != null
        }
        return activity
    }

    private fun VideoCreationActivity.grid(): RecyclerView = findViewById(R.id.galleryRecyclerView)

    private fun VideoCreationActivity.tapItem(position: Int) {
        // Fails on !! when the position has no bound view holder, for example when it is scrolled
        // off screen.
        grid().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** A uri whose row is gone gives an empty item instead of crashing. */
    @Test
    fun aUriWhoseRowIsGoneGivesAnEmptyItem() {
        // The last path segment "404" makes the provider return an empty cursor, so findByUri must
        // return an EmptyMediaItem instead of throwing.
        val item = getKoin().get<EditorMediaContentLoader>().findByUri(Uri.parse("content://media/external/images/media/404"))
        assertTrue(item is EmptyMediaItem)
    }

    @Test
    fun galleryListsPicturesAndCountsSelectionUpToTheLimit() {
        // At most two picks, at least one by default.
        val activity = openGallery(maxCount = 2)
        // The contract adds the pager under the tag "GalleryContainer"; isResumed shows it reached
        // the resumed state in the activity.
        val pager = activity.supportFragmentManager.findFragmentByTag("GalleryContainer") as GalleryPagerFragment
        assertTrue(pager.isResumed)
        // One media type: a single page, no tabs; the album title is the parent album of all media.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.galleryTabs).visibility)
        assertEquals(activity.getString(R.string.gallery_album_all_media),
            activity.findViewById<TextView>(R.id.galleryTitleView).text.toString())
        assertEquals(3, activity.grid().adapter!!.itemCount)

        activity.tapItem(0)
        activity.tapItem(1)
        // The expected text is the plural for 2, formatted with 2.
        val two = activity.resources.getQuantityString(R.plurals.gallery_selection_count_description_image, 2).format(2)
        assertEquals(two, activity.findViewById<TextView>(R.id.gallerySelectionDescription).text.toString())
        // Two picks satisfy the range 1..2, so the next button is activated.
        assertTrue(activity.findViewById<View>(R.id.galleryNextButtonView).isActivated)

        // A third pick is over the limit of two: the selection stays, a toast tells the limit.
        activity.tapItem(2)
        // The text is unchanged, so the third tap added nothing to the selection.
        assertEquals(two, activity.findViewById<TextView>(R.id.gallerySelectionDescription).text.toString())
        // The plural quantity is 2 and 2 is also passed as its format argument.
        assertEquals(activity.resources.getQuantityString(R.plurals.err_gallery_limit_selected, 2, 2),
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun autoCutTakesASelectionOfAtLeastTheLeast() {
        // A licence and a flow with auto-cut put its button in the bottom bar.
        FenriroLicenseManager.license = FenriroLicenseManager.license!!.copy(supportsAutoCut = true)
        // Replaces the false binding from setUp; it must run before openGallery so the gallery
        // reads true.
        loadKoinModules(module { single(named("autoCutConfigured")) { true } })
        val activity = openGallery(maxCount = 3)
        activity.tapItem(0)
        activity.tapItem(1)

        // Two pictures, at least one and at most three: they go on to the import.
        activity.findViewById<View>(R.id.autocutButtonView).performClick()
        idle()
        // Both picks, 2 within 1..3, reach the view model's selected resources.
        assertEquals(2, activity.viewModel.selectedResources.size)
    }

    @Test
    fun previewOfAPictureSelectsIt() {
        val activity = openGallery(maxCount = 3)
        // A long press opens the preview over the gallery; its button selects the picture and returns.
        activity.grid().findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        // Runs the posted work that adds the preview fragment, found below by its tag.
        idle()
        val preview = activity.supportFragmentManager.findFragmentByTag("PreviewFragment") as PreviewFragment
        val button = preview.requireView().findViewById<TextView>(R.id.previewActionBtn)
        assertEquals(activity.getString(R.string.preview_select), button.text.toString())
        // Built before the click, for the single picture the preview's button selects.
        val one = activity.resources.getQuantityString(R.plurals.gallery_selection_count_description_image, 1).format(1)
        button.performClick()
        // Waits for both the preview to close and the selection text to show one picture, as they
        // may arrive in separate main-looper passes.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PreviewFragment") == null &&
            activity.findViewById<TextView>(R.id.gallerySelectionDescription)?.text?.toString() == one }

        assertTrue(activity.supportFragmentManager.findFragmentByTag("PreviewFragment") == null)
        assertEquals(one, activity.findViewById<TextView>(R.id.gallerySelectionDescription).text.toString())
    }

    @Test
    fun albumListFiltersTheGrid() {
        val activity = openGallery(maxCount = 3)
        // A tap on the title container opens the album list.
        activity.findViewById<View>(R.id.galleryTitleViewContainer).performClick()
        val albums = activity.findViewById<RecyclerView>(R.id.albumsRecyclerView)
        // Waits until all three albums are listed and the third has a bound view holder to read.
        idleUntil { albums.adapter!!.itemCount == 3 && albums.findViewHolderForAdapterPosition(2) != null }
        // The parent album first, then the albums by size.
        val titles = (0..2).map {
            albums.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.albumItemTitleView).text.toString()
        }
        // Camera holds ids 1 and 2 and Screenshots holds id 3, so Camera comes before Screenshots.
        assertEquals(listOf(activity.getString(R.string.gallery_album_all_media), "Camera", "Screenshots"), titles)

        // Picking Screenshots must narrow the grid to its one picture and put its name in the
        // title.
        albums.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleUntil { activity.grid().adapter!!.itemCount == 1 }
        assertEquals("Screenshots", activity.findViewById<TextView>(R.id.galleryTitleView).text.toString())
        assertEquals(1, activity.grid().adapter!!.itemCount)
    }

    @Test
    fun aSingleChoicePageShowsNoSelectors() {
        val activity = Robolectric.buildActivity(VideoCreationActivity::class.java).setup().get()
        // A page built directly with supportsMultiChoice = false, without the contract or the
        // pager.
        val page = GalleryFragment.newInstance(GalleryArgs(OpenGalleryMode.NORMAL, supportsMultiChoice = false,
            galleryMediaType = GalleryMediaType.IMAGE))
        activity.supportFragmentManager.beginTransaction().add(R.id.videoCreationFragmentContainer, page).commitNow()
        // The page is given a parent album to list; the test then waits for the first item to
        // bind.
        page.setPreviewItem(Album(Uri.EMPTY, "all", 3, isParent = true, validationResult = null))
        idleUntil { activity.grid().findViewHolderForAdapterPosition(0) != null }
        // INVISIBLE, not GONE: the selector is hidden but keeps its place in the layout.
        assertEquals(View.INVISIBLE, activity.grid().findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.selectRadioBtn).visibility)
    }

    @Test
    fun requestWithMoreRequiredThanAllowedIsRefused() {
        val activity = Robolectric.buildActivity(VideoCreationActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.videoCreationFragmentContainer, host).commitNow()
        // Built directly rather than through Koin.
        val contract = GalleryPickerContract(isExternal = true)
        assertThrows(IllegalArgumentException::class.java) {
            // A minimum of 2 above a maximum of 1 makes launchRequest throw
            // IllegalArgumentException before any gallery fragment is added, as the next line
            // checks.
            contract.launchRequest(WeakReference(host), request(maxCount = 1, minCount = 2)) {}
        }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("GalleryContainer") == null)
    }
}
