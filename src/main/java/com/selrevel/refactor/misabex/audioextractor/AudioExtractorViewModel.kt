/*
 * Scans the device's video store once, when the view model is created, and groups the matching
 * videos into an "All" list plus one list per folder (bucket). The query runs on the IO dispatcher
 * and fills folderNames and mediaByFolder. Control then returns to the main thread, where the
 * "All" list is published through mediaLiveData. Only videos from 5 seconds to 3 minutes long with
 * one of five MIME types are kept. Each entry carries the file Uri and a "mm:ss" duration label.
 */
package com.selrevel.refactor.misabex.audioextractor

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.gallery.model2.MediaItem
import app.di2.BaseViewModel
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.TimeUnit

class AudioExtractorViewModel : BaseViewModel() {
    /**
     * This label is both the first entry of folderNames and the key of the list that holds every
     * matched video.
     */
    private val allFolderLabel = "All"
    val folderNames = arrayListOf<String>()
    /**
     * The linked map keeps folders in insertion order: "All" first, then buckets in the order they
     * are first seen.
     */
    var mediaByFolder = linkedMapOf<String, ArrayList<MediaItem>>()
    var mediaLiveData =
        MutableLiveData<ArrayList<MediaItem>>(arrayListOf())
    val imageLoadLiveData = MutableLiveData<Any>()
    val selectedUri = MutableLiveData<Uri>()

    /**
     * This uses setValue, so it must run on the main thread; it is only called after the IO block
     * has returned to Main.
     */
    private val imageLoaded: (ArrayList<MediaItem>) -> Unit = {
        mediaLiveData.value = it
    }
    private val isLoadingMedia=MutableLiveData<Boolean>(false)

    init {
        // "All" is seeded before the scan, so the final lookup with !! finds a list even when the
        // query matches nothing or returns no cursor.
        folderNames.add(allFolderLabel)
        mediaByFolder[allFolderLabel] = arrayListOf()
        // The coroutine starts on Main, does the query inside withContext(IO), and resumes on Main
        // for the LiveData update.
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){
                val columnIndexID: Int
                val columnDispName: Int
                val columnパス: Int
                val columnBucketDisplayName: Int
                val columnDuration: Int
                val columnSize: Int
                val columnMime: Int
                // On Android Q and later, the external-volume content URI is used; older versions
                // use EXTERNAL_CONTENT_URI.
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
                // The bounds are in milliseconds (5000 ms is 5 s, 180000 ms is 3 min). They are
                // bound to the two placeholders, and both ends are inclusive.
                val mMinDuration = "5000"
                val mMaxDuration = "180000"
                val selection =
                    "${MediaStore.Video.Media.DURATION} >= ? and ${MediaStore.Video.Media.DURATION} <= ?"
                val ext_video_selection_arg =
                    arrayOf(mMinDuration + "", mMaxDuration + "")

                // Rows come out oldest first by date taken. Every item is then inserted at index
                // 0, so each list ends up newest first.
                val sortOrder = MediaStore.Images.Media.DATE_TAKEN + " ASC"

                // Get all videos lasting from mMinDuration up to mMaxDuration
                val contentResolver = ApplicationState.instance.applicationContext.contentResolver
                // The query may return null. The use block below is then skipped and the "All"
                // list stays empty.
                val cursor = contentResolver?.query(
                    uri,
                    projection,
                    selection,
                    ext_video_selection_arg,
                    sortOrder
                )

                cursor?.use { c ->
                    columnIndexID = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    columnパス = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    columnDispName =
                        c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                    columnBucketDisplayName =
                        c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                    columnDuration = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                    columnSize = c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                    columnMime = c.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
                    while (c.moveToNext()) {
                        val id = c.getLong(columnIndexID)
                        val path = c.getString(columnパス)
                        val name = c.getString(columnDispName)
                        val bucket = c.getString(columnBucketDisplayName)
                        val duration = c.getInt(columnDuration)
                        val size = c.getInt(columnSize)
                        val mime = c.getString(columnMime)
                        // Rows with a null MIME type, or a type outside the five listed, are
                        // dropped.
                        if (mime != null) {
                            when (mime) {
                                "video/mpeg",
                                "video/x-msvideo",
                                "video/quicktime",
                                "video/avi",
                                "video/mp4"-> {
                                    // Whole minutes, then the seconds left over. For example,
                                    // 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, so
                                    // "02:05". The 3-minute cap keeps the label at most "03:00".
                                    val formattedDuration = String.format(
                                        "%02d:%02d",
                                        TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),
                                        (TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) - TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(duration.toLong())
                                        ))
                                    )
                                    // Every accepted video goes into "All", whatever its folder.
                                    mediaByFolder[allFolderLabel]?.add(
                                        0,
                                        MediaItem(Uri.fromFile(File(path)), formattedDuration)
                                    )
                                    // A bucket's list is created on the first row that has a
                                    // non-empty path and a non-empty bucket name. Rows with a null
                                    // or empty bucket appear only in "All".
                                    if (path.isNotEmpty()
                                        && !bucket.isNullOrEmpty()
                                        && !folderNames.contains(bucket)
                                    ) {
                                        folderNames.add(bucket)
                                        mediaByFolder[bucket] = arrayListOf()
                                        mediaByFolder[bucket]?.add(
                                            0,
                                            MediaItem(Uri.fromFile(File(path)), formattedDuration)
                                        )
                                    } else if (folderNames.contains(bucket)) {
                                        // Later rows of an already known bucket are prepended to
                                        // its existing list.
                                        mediaByFolder[bucket]?.add(
                                            0,
                                            MediaItem(Uri.fromFile(File(path)), formattedDuration)
                                        )
                                    }
                                }
                            }

                        }
                    }
                    c.close()
                }


            }.also {
                // This passes the same list object stored under "All", not a copy, so later
                // changes to that map entry show through mediaLiveData's value.
                imageLoaded(mediaByFolder[allFolderLabel]!!)
            }
        }
    }
}
