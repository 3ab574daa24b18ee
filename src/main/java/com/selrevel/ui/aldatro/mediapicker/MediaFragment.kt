/*
 * Lists the device's images or short videos from MediaStore in a four-column grid, grouped by
 * folder through a spinner. The "TYPE" argument set in newInstance picks the query, which
 * onViewCreated runs on the IO dispatcher. The query fills folderNames and folderMedia, and the
 * ALL list then goes to GalleryAdapter2. Picks come back through onImageSelected into the
 * activity-scoped PostCreationViewModel, and mode changes go to the parent MediaPickerFragment.
 * The shared coroutine scope's children are cancelled in onDestroyView.
 */
package com.selrevel.ui.aldatro.mediapicker

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.SpinnerListBinding
import app.gallery.model2.MediaItem
import app.post.adapter.GalleryAdapter2
import app.post.adapter.ImageSelectionListener
import app.editor.media.MediaTypeSelectionListener
import app.post.PostCreationViewModel
import app.util.logging.crash.reportException
import com.selrevel.R
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaFragment : Fragment(), ImageSelectionListener {
    companion object {
        /**
         * Serves both as the insertion index, so every add prepends, and as the default grid
         * selection.
         */
        private const val DEFAULT_INDEX = 0
        /**
         * The content type is stored under "TYPE". onViewCreated treats "IMAGE" as the image query
         * and any other value as the video query.
         */
        fun newInstance(contentType: String): MediaFragment {
            val fragment = MediaFragment()
            val bundle = Bundle()
            bundle.putString("TYPE", contentType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView. The adapter below is assigned only after the media query finishes,
     * so reading it earlier throws.
     */
    lateinit var binding: SpinnerListBinding
    private lateinit var adapter: GalleryAdapter2

    /**
     * Replaced from the arguments in onViewCreated and copied into viewModel.imageType on every
     * selection.
     */
    private var mediaType: String = "EMPTY"
    private val viewModel: PostCreationViewModel by activityViewModels()
    /**
     * Spinner entries in first-seen order, with ALL always first. folderMedia maps each of these
     * names to its items.
     */
    private val folderNames = ArrayList<String>()
    var folderMedia = mutableMapOf<String, ArrayList<MediaItem>>()
    /**
     * Built from a plain Job, so it is not tied to the view lifecycle. cancelChildren keeps that
     * Job alive so a later onViewCreated can launch again.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Read from resources in onViewCreated, because resources are not available when the fragment
     * is constructed.
     */
    private lateinit var ALL: String

    /**
     * A null uri is passed on unchanged. The type goes out with it so the receiver knows which
     * query produced the item.
     */
    override fun onImageSelected(uri: Uri?) {
        viewModel.imageUri.value = uri
        viewModel.imageType.value = mediaType
    }

    /**
     * The cast throws if the parent is missing or of another type. The capture mode is set before
     * checkPermission so that the permission path sees the new mode.
     */
    override fun onSelectionModeChanged(isVideoMode: Boolean) {
        (parentFragment as MediaPickerFragment).let {
            it.isVideoCapture = isVideoMode
            it.checkPermission(Manifest.permission.CAMERA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_grid, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops an unfinished query before the view goes away, so it never touches a destroyed
        // binding.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ALL = resources.getString(R.string.all)
        // A missing argument becomes the string "null", which takes the video branch.
        mediaType = arguments?.getString("TYPE").toString()

        // onViewCreated can run again on the same instance when the view is recreated. Clearing
        // prevents duplicate folders and items.
        folderNames.clear()
        folderMedia.clear()
        folderNames.add(ALL)
        folderMedia[ALL] = ArrayList()
        binding.apply {
            // The adapter wraps this same list instance, so folder names added by the query live
            // in the list it reads.
            spinner.adapter = ArrayAdapter(
                requireContext(),
                R.layout.selrevel_simple_spinner_item,
                folderNames
            )
            spinner.onItemSelectedListener = MediaTypeSelectionListener(this@MediaFragment)
            listView.layoutManager = GridLayoutManager(requireContext(), 4)
        }
        scope.launch(Dispatchers.Main) {
            val mediaItems = when (mediaType) {
                "IMAGE" -> withContext(Dispatchers.IO) {
                    // The projection is only the file path and bucket name, with no filter and no
                    // sort order.
                    val cursor = requireContext().contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME), null, null, null
                    )
                    cursor!!.use {
                        val columnIndexPath = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        val columnIndexName = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                        while (it.moveToNext()) {
                            val path = it.getString(columnIndexPath)
                            if (path == null) continue
                            // Each row is inserted at index 0, so every list ends up in reverse
                            // cursor order. Every row with a path goes into ALL, but a new folder is created
                            // only when both path and name are non-empty.
                            folderMedia[ALL]?.add(DEFAULT_INDEX, MediaItem(Uri.fromFile(File(path)), null))
                            val name = it.getString(columnIndexName)
                            // Trace: rows A then B, both in "Camera". A creates Camera = [A], then
                            // B gives [B, A]. A row with a null name goes only into ALL, because
                            // contains(null) is false.
                            if (!path.isNullOrEmpty() && !name.isNullOrEmpty() && !folderNames.contains(name)) {
                                folderNames.add(name)
                                folderMedia[name] = ArrayList()
                                folderMedia[name]?.add(DEFAULT_INDEX, MediaItem(Uri.fromFile(File(path)), null))
                            } else if (folderNames.contains(name)) {
                                folderMedia[name]?.add(DEFAULT_INDEX, MediaItem(Uri.fromFile(File(path)), null))
                            }
                        }
                        cursor.close()
                    }
                    // When isVisible is false, an item parsed from "photo" is prepended to every
                    // list, ALL included, so it sits at index 0.
                    if (viewModel.isVisible.not()) {
                        folderMedia.forEach { entry ->
                            entry.value.add(DEFAULT_INDEX, MediaItem(Uri.parse("photo"), null))
                        }
                    }
                    folderMedia[ALL]!!
                }
                else -> withContext(Dispatchers.IO) {
                    // From Android Q the video collection is addressed through VOLUME_EXTERNAL.
                    // Older versions use the fixed external URI.
                    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    } else {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    val projection = arrayOf(
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.MIME_TYPE
                    )
                    // Only videos of up to one minute
                    val selection = "${MediaStore.Video.Media.DURATION} <= ?"
                    // One minute converts to 60000, bound as the DURATION limit in milliseconds.
                    val selectionArgs = arrayOf(
                        TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES).toString()
                    )
                    // Ascending DATE_TAKEN combined with prepending leaves each list newest first.
                    val sortOrder = MediaStore.Video.Media.DATE_TAKEN + " ASC"
                    // With no activity the query is skipped, so only the empty ALL list remains;
                    // the marker below is still added.
                    activity?.contentResolver?.query(
                        uri, projection, selection, selectionArgs, sortOrder
                    )
                        ?.use { cursor ->
                            val columnIndexID = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                            val columnIndexPath = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                            val columnIndexTitle = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                            val columnIndexName = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                            val columnIndexDuration =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                            val columnIndexSize =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                            val columnIndexMime =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)

                            while (cursor.moveToNext()) {
                                val id = cursor.getLong(columnIndexID)
                                val path = cursor.getString(columnIndexPath)
                                if (path == null) continue
                                val title = cursor.getString(columnIndexTitle)
                                val name = cursor.getString(columnIndexName)
                                val duration =
                                    cursor.getInt(columnIndexDuration)
                                val size = cursor.getInt(columnIndexSize)
                                val mime = cursor.getString(columnIndexMime)
                                // Rows with any other MIME type are skipped entirely, including
                                // from ALL.
                                when (mime) {
                                    "video/mp4", "video/mpeg", "video/quicktime", "video/x-msvideo", "video/avi" -> {
                                        // Trace: 95000 ms gives 1 minute and 95 - 60 = 35 seconds,
                                        // so the label is "01:35".
                                        val duration1 = String.format(
                                            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(
                                                duration.toLong()
                                            ),
                                            TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) -
                                                    TimeUnit.MINUTES.toSeconds(
                                                        TimeUnit.MILLISECONDS.toMinutes(
                                                            duration.toLong()
                                                        )
                                                    )
                                        )
                                        folderMedia[ALL]?.add(DEFAULT_INDEX, MediaItem(Uri.fromFile(File(path)), duration1))
                                        if (!path.isNullOrEmpty() && !name.isNullOrEmpty() && !folderNames.contains(name)) {
                                            folderNames.add(name)
                                            folderMedia[name] = ArrayList()
                                            folderMedia[name]?.add(DEFAULT_INDEX, MediaItem(Uri.fromFile(File(path)), duration1))
                                        } else if (folderNames.contains(name)) {
                                            folderMedia[name]?.add(DEFAULT_INDEX, MediaItem(Uri.fromFile(File(path)), duration1))
                                        }
                                    }
                                }
                            }
                            cursor.close()
                        }
                    // An item parsed from "video" is prepended to every list regardless of
                    // isVisible, so for videos index 0 is always this item.
                    folderMedia.forEach { entry ->
                        entry.value.add(DEFAULT_INDEX, MediaItem(Uri.parse("video"), null))
                    }
                    folderMedia[ALL]!!
                }
            }
            // Any exception from building or selecting is reported as a NullPointerException
            // carrying the original message, and is not rethrown.
            try {
                // The fragment is passed as the listener, so grid taps arrive in onImageSelected
                // and onSelectionModeChanged.
                adapter = GalleryAdapter2(mediaItems, requireContext(), true, this@MediaFragment)
                binding.listView.adapter = adapter
                if (mediaItems.isNotEmpty()) {
                    // Index 1 skips the item inserted at position 0 when isVisible is false or for videos.
                    adapter.selectImage(if (viewModel.isVisible.not() || mediaType != "IMAGE") 1 else DEFAULT_INDEX)
                }
            } catch (e: Exception) {
                reportException(NullPointerException("MediaFragment issue ${e.message}"))
            }
        }
    }
}
