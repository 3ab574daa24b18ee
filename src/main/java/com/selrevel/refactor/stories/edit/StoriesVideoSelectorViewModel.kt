/*
 * Scans device storage for images and MP4 videos on a background coroutine as soon as the
 * ViewModel is created, and groups them by album. Every accepted item goes into the "All" list,
 * and also into a per-album list when the row has an album name. getVideos walks the query cursor,
 * and addImage and addVideo prepend each item to both lists. The finished "All" list is posted to
 * mediaLiveData. folderNames and mediaByFolder are filled as a side effect and are only safe to
 * read after that post is delivered.
 */
package com.selrevel.refactor.stories.edit

import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.gallery.model2.MediaItem
import app.di2.BaseViewModel
import com.selrevel.ui.base.ApplicationState
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoriesVideoSelectorViewModel : BaseViewModel()
{
    /**
     * Starts true and is never changed in this class.
     */
    val loadingState = MutableLiveData(true)
    /**
     * After loading, this holds the very same list object as mediaByFolder["All"], not a copy.
     */
    var mediaLiveData = MutableLiveData<ArrayList<MediaItem>>(arrayListOf())
    val folderNames = arrayListOf<String>()
    private val allFolderName = "All"

    var mediaByFolder: MutableMap<String, ArrayList<MediaItem>> = mutableMapOf()

    val selectedUri = MutableLiveData<Uri>()
    val pendingState = MutableLiveData<Any>()
    val flagState = MutableLiveData(false)

    // MutableLiveData to keep track of the media type
    var mediaTypeLiveData = MutableLiveData<String>()

    /**
     * "All" is registered before the load starts, so it is always the first folder name and the
     * `!!` at the end of getVideos cannot fail.
     */
    init
    {
        // Initial data load
        folderNames.add(allFolderName)
        mediaByFolder[allFolderName] = arrayListOf()

        // Runs off the main thread, which is why the result is delivered with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.Default) {
            // Load media items
            val items = withContext(Dispatchers.Default) {getVideos()}
            mediaLiveData.postValue(items)
        }
    }

    private fun getVideos(): ArrayList<MediaItem>
    {
        val uri: Uri = MediaStore.Files.getContentUri("external")

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE
        )

        // Admits image and video rows; the MIME type check in the loop narrows this down to JPEG,
        // PNG and MP4.
        val selection = (MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)

        // Rows come oldest first, and each add inserts at index 0, so the lists end up newest
        // first. Example: A, then newer B, gives [B, A].
        val sortOrder = MediaStore.Files.FileColumns.DATE_TAKEN + " ASC"

        // A ViewModel has no Context of its own, so it reaches the content resolver through the
        // application context.
        val mContentResolver = ApplicationState.instance.applicationContext.contentResolver
        // If the query returns null, the use block is skipped and the empty "All" list is
        // returned.
        val cursor = mContentResolver?.query(
            uri, projection, selection, null, sortOrder
        )
        cursor?.use()
        { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val fileName = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val displayName = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val albumName = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            val duration = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
            val fileSize = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mediaType = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)

            while (c.moveToNext())
            {
                val id = c.getLong(idColumn)

                val data = c.getString(fileName)
                val filePath = data
                val fileNameValue = c.getString(displayName)
                // A missing album becomes "", which keeps the item out of every per-album list and
                // leaves it only in "All".
                val albumNameValue = c.getString(albumName) ?: ""
                // Read for every row but only used for videos; images pass no duration.
                val durationValue = c.getInt(duration)
                val sizeValue = c.getInt(fileSize)

                // Rows with a null MIME type are skipped, and any unlisted type, such as
                // image/gif, matches no branch and is dropped.
                when (c.getString(mediaType) ?: continue)
                {
                    "image/jpeg", "image/jpg", "image/png" ->
                    {
                        addImage(filePath, albumNameValue)
                    }
                    "video/mp4" ->
                    {
                        addVideo(filePath, albumNameValue, durationValue)
                    }
                }
            }
            c.close()
        }
        // Returns the live "All" list, so later changes to mediaByFolder also show up in what
        // mediaLiveData holds.
        return mediaByFolder[allFolderName]!!
    }

    /**
     * The "All" entry gets an empty label while album entries get "0". The first image of a new
     * album creates that album's list, and later ones take the else-if branch.
     */
    private fun addImage(
        filePath: String, albumNameValue: String
    )
    {
        val value = MediaItem(Uri.fromFile(File(filePath)), "")
        mediaByFolder[allFolderName]?.add(0, value)

        if (filePath.isNotEmpty() && albumNameValue.isNotEmpty() && !folderNames.contains(
                albumNameValue
            )
        )
        {
            folderNames.add(albumNameValue)
            mediaByFolder[albumNameValue] = arrayListOf()
            mediaByFolder[albumNameValue]?.add(0, MediaItem(Uri.fromFile(File(filePath)), "0"))
        } else if (folderNames.contains(albumNameValue))
        {
            mediaByFolder[albumNameValue]?.add(0, MediaItem(Uri.fromFile(File(filePath)), "0"))
        }
    }

    /**
     * Labels the item with its length as mm:ss. Example: 125000 ms gives 2 minutes and 125 - 120 =
     * 5 seconds, so "02:05". At 100 minutes or more the minutes field widens, as in "100:00".
     */
    private fun addVideo(filePath: String, albumNameValue: String, durationValue: Int)
    {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationValue.toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationValue.toLong()) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationValue.toLong()))
        val time = String.format("%02d:%02d", minutes, seconds)

        val value = MediaItem(Uri.fromFile(File(filePath)), time)
        mediaByFolder[allFolderName]?.add(0, value)

        if (filePath.isNotEmpty() && albumNameValue.isNotEmpty() && !folderNames.contains(
                albumNameValue
            )
        )
        {
            folderNames.add(albumNameValue)
            mediaByFolder[albumNameValue] = arrayListOf()
            mediaByFolder[albumNameValue]?.add(0, MediaItem(Uri.fromFile(File(filePath)), time))
        } else if (folderNames.contains(albumNameValue))
        {
            mediaByFolder[albumNameValue]?.add(0, MediaItem(Uri.fromFile(File(filePath)), time))
        }
    }
}
