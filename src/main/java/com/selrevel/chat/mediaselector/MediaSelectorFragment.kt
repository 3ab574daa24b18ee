/*
 * Lets the user pick one photo or short video from the device for a chat upload. When the view is
 * created, a coroutine queries MediaStore, rebuilds the shared view model's per-folder media
 * lists, and posts the all-media list to folderImages, which the grid observes. Selection
 * callbacks arrive through MediaSelectorListener. onMediaSelected then enables the next button and
 * classifies the pick as image, video or invalid from its file extension. The view model is shared
 * with the activity, so its folder maps and selections outlive this fragment and are rebuilt each
 * time the view is created.
 */
package com.selrevel.chat.mediaselector

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.selrevel.R
import app.ui.binding2.GalleryBinding
import app.gallery.model2.MediaItem
import app.chat.mediaselector.MediaListObserver
import app.chat.mediaselector.MediaSelectorFragmentArgs
import app.chat.mediaselector.MediaSelectorListener
import app.chat.mediaselector.MediaSelectorViewModel
import app.chat.mediaselector.MediaUploadClickListener
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaSelectorFragment : Fragment(), MediaSelectorListener {

    /**
     * Set in onCreateView. onViewCreated and onMediaSelected both read it, so they must run after
     * onCreateView or the lateinit access throws.
     */
    lateinit var binding: GalleryBinding
    /**
     * Scoped to the host activity, so other fragments in that activity see the same folder lists
     * and selection state.
     */
    val viewModel: MediaSelectorViewModel by activityViewModels()

    val navArgs: MediaSelectorFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it; the fragment machinery adds the returned
        // root to the container.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_media_selector,
            null,
            false
        )

        // Using the view's lifecycle owner stops LiveData-driven bindings from updating views
        // after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        // Exposes the view model to the layout's data-binding expressions.
        binding.setItem(viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Suppresses the lint check on cursor column indices. Every index here comes from
     * getColumnIndexOrThrow, which throws instead of returning -1.
     */
    @SuppressLint("Range")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val resolver = requireActivity().contentResolver

        // Collect images and short videos, both in the all-media list and grouped by folder
        var images: ArrayList<MediaItem>

        // Runs on the view model's scope, so a scan keeps going if the fragment view is destroyed
        // mid-query. It is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            images = withContext(Dispatchers.IO) {
                // Clears the previous scan first. Lists keyed by known folder names are dropped,
                // then every name except allFolder is forgotten, and allFolder gets a fresh empty
                // list. Removing the lists before trimming folderNames is what lets the stale
                // lists still be found by name.
                viewModel.folderNames.forEach { viewModel.imagesByFolder.remove(it) }
                viewModel.folderNames.removeAll { it != viewModel.allFolder }
                viewModel.imagesByFolder[viewModel.allFolder] = arrayListOf()
                // From Android Q the external volume is named by the VOLUME_EXTERNAL constant;
                // older releases use the literal volume name.
                val collection = if (SDK_INT >= Build.VERSION_CODES.Q)
                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else
                    MediaStore.Files.getContentUri("external")

                val projection = arrayOf(
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.Files.FileColumns.MIME_TYPE
                )

                // Show all images, and only videos of one minute or less
                val selection: String
                val selectionArgumentArray: Array<String>

                // SQL gives AND higher precedence than OR, so this reads as image OR (video AND
                // duration <= ?). That is how images pass without any duration check.
                selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} " +
                        "OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}" +
                        " AND ${MediaStore.Video.Media.DURATION} <= ?"
                // One minute converted to milliseconds, giving the single placeholder argument
                // "60000".
                selectionArgumentArray =
                    arrayOf(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES).toString())

                // Rows come oldest first. Because each item is inserted at index 0 below, every
                // list ends up newest first: photos taken at t1 < t2 < t3 end as [t3, t2, t1].
                val sortOrder = "${MediaStore.Files.FileColumns.DATE_TAKEN} ASC"

                resolver?.query(collection, projection, selection, selectionArgumentArray, sortOrder)
                    ?.use { cursor ->
                        val idColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                        val dataColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                        val nameColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                        val bucketNameColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                        val durationColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                        val sizeColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                        val mimeTypeColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)

                        // Each row is added to the allFolder list and, when its bucket name is
                        // usable, to that bucket's list. Rows whose MIME type is null or not one
                        // of the listed types are dropped entirely.
                        while (cursor.moveToNext()) {
                            // Videos carry their formatted duration; images an empty or "0" label
                            val id = cursor.getLong(idColumn)
                            val data = cursor.getString(dataColumn)
                            val name = cursor.getString(nameColumn)
                            val folderName = cursor.getString(bucketNameColumn)
                            val duration = cursor.getInt(durationColumn)
                            val size = cursor.getInt(sizeColumn)
                            val mimeType = cursor.getString(mimeTypeColumn)


                            if (mimeType != null) {
                                when (mimeType) {
                                    "image/jpg", "image/jpeg", "image/png" -> {
                                        viewModel.imagesByFolder[viewModel.allFolder]?.add(
                                            0, MediaItem(
                                                Uri.fromFile(File(data)),
                                                ""
                                            )
                                        )
                                        // The first item seen for a bucket registers its name and
                                        // creates its list; later items for that bucket take the
                                        // else-if branch. A row with empty data or a blank bucket
                                        // name that is not yet registered appears only in the
                                        // allFolder list.
                                        if (data.isNotEmpty() && !folderName.isNullOrEmpty() && !viewModel.folderNames.contains(
                                                folderName
                                            )
                                        ) {
                                            viewModel.folderNames.add(folderName)
                                            viewModel.imagesByFolder[folderName] =
                                                arrayListOf()
                                            viewModel.imagesByFolder[folderName]?.add(
                                                0, MediaItem(
                                                    Uri.fromFile(File(data)),
                                                    "0"
                                                )
                                            )
                                        } else if (viewModel.folderNames.contains(folderName)) {
                                            viewModel.imagesByFolder[folderName]?.add(
                                                0, MediaItem(
                                                    Uri.fromFile(File(data)),
                                                    "0"
                                                )
                                            )
                                        }
                                    }
                                    "video/mp4" -> {
                                        // Splits milliseconds into whole minutes and leftover
                                        // seconds. For example, 45300 ms gives 0 and 45, so
                                        // "00:45", and 60000 ms gives "01:00". The all list and
                                        // the folder list get the same label.
                                        val formattedDuration = String.format(
                                            "%02d:%02d",
                                            TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),
                                            TimeUnit.MILLISECONDS.toSeconds(duration.toLong())
                                                    - TimeUnit.MINUTES.toSeconds(
                                                TimeUnit.MILLISECONDS.toMinutes(duration.toLong())
                                            )
                                        )
                                        viewModel.imagesByFolder[viewModel.allFolder]?.add(
                                            0, MediaItem(
                                                Uri.fromFile(File(data)),
                                                formattedDuration
                                            )
                                        )
                                        if (data.isNotEmpty() && !folderName.isNullOrEmpty() && !viewModel.folderNames.contains(
                                                folderName
                                            )
                                        ) {
                                            viewModel.folderNames.add(folderName)
                                            viewModel.imagesByFolder[folderName] =
                                                arrayListOf()
                                            viewModel.imagesByFolder[folderName]?.add(
                                                0, MediaItem(
                                                    Uri.fromFile(File(data)),
                                                    formattedDuration
                                                )
                                            )
                                        } else if (viewModel.folderNames.contains(folderName)) {
                                            viewModel.imagesByFolder[folderName]?.add(
                                                0, MediaItem(
                                                    Uri.fromFile(File(data)),
                                                    formattedDuration
                                                )
                                            )
                                        }
                                    }
                                    else -> {
                                        // Other media types are skipped
                                    }
                                }
                            }
                        }
                        cursor.close()
                    }
                // The result is a copy of the all-media list, so later scans do not change the
                // list that observers receive.
                return@withContext ArrayList(viewModel.imagesByFolder[viewModel.allFolder]!!)
            }

            // postValue is needed because this runs on an IO thread; LiveData delivers the copied
            // list to observers on the main thread.
            viewModel.folderImages.postValue(images)
        }

        // Three-column grid for the media thumbnails.
        binding.gallery.layoutManager = GridLayoutManager(requireContext(), 3)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // re-created view registers a fresh one without stacking duplicates.
        viewModel.folderImages.observe(viewLifecycleOwner, MediaListObserver(this))
        binding.nextButton.setOnClickListener(MediaUploadClickListener(this))
    }

    override fun onMediaSelected(uri: Uri?) {
        // Any selection enables the next button, including one that is classified invalid below.
        binding.nextButton.isEnabled = true

        when (uri.toString().lowercase().split(".").last()) {
            "jpg" -> {
                viewModel.selectedFolder.value = "image"
            }
            "jpeg" -> {
                viewModel.selectedFolder.value = "image"
            }
            "png" -> {
                viewModel.selectedFolder.value = "image"
            }
            "bmp" -> {
                viewModel.selectedFolder.value = "image"
            }
            "mp4" -> {
                viewModel.selectedFolder.value = "video"
            }
            else -> {
                viewModel.selectedFolder.value = "invalid"
            }
        }
        // selectedFolder is set at once through value, while selectedImage is posted and delivered
        // later. Observers therefore see the new type before the new URI.
        viewModel.selectedImage.postValue(uri)
    }

}
