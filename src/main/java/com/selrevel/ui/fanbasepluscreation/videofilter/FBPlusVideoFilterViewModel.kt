/*
 * Loads device videos between one and fifteen minutes long from MediaStore once, when the view
 * model is created, and groups them by folder for a video picker. The init block queries on the IO
 * dispatcher and filters each row by MIME type, aspect ratio and embedded rotation. Each kept row
 * becomes a MediaItem with an mm:ss label, filed under "All" and under its bucket name.
 * folderNames and mediaByFolder fill during that background pass. Observers get the "All" list
 * through mediaLiveData and an emptiness flag through hasVideos, so the folder maps are complete
 * only once mediaLiveData has been set.
 */
package com.selrevel.ui.fanbasepluscreation.videofilter

import android.media.MediaMetadataRetriever
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.gallery.model2.MediaItem
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.TimeUnit

class FBPlusVideoFilterViewModel: BaseViewModel() {

    /**
     * Starts true so an empty state is not shown before the query finishes; the background pass
     * overwrites it once loading ends.
     */
    val hasVideos = MutableLiveData(true)
    /**
     * Folder names in the order first met, with "All" first; the loop also uses this list to
     * decide whether a bucket already has a key in mediaByFolder.
     */
    val folderNames = ArrayList<String>()
    var mediaByFolder = mutableMapOf<String, ArrayList<MediaItem>>()
    var mediaLiveData = MutableLiveData<ArrayList<MediaItem>>(ArrayList())
    val allFolderName = "All"


    init {

        // Seeding the "All" key here is what lets the final lookup use !! safely.
        folderNames.add(allFolderName);
        mediaByFolder[allFolderName] = ArrayList()

        // Launched on Main so the value returned by withContext can be assigned with setValue.
        viewModelScope.launch(Dispatchers.Main) {
            mediaLiveData.value = withContext(Dispatchers.IO) {
                val collection =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaStore.Video.Media.getContentUri(
                            MediaStore.VOLUME_EXTERNAL
                        )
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
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.MIME_TYPE
                )
                // Both bounds are inclusive, so a video of exactly one or exactly fifteen minutes
                // is kept.
                val selection = MediaStore.Video.Media.DURATION + " >= ? and " + MediaStore.Video.Media.DURATION + " <= ?"
                // Converts to milliseconds to match the DURATION column: 60000 and 900000.
                val selectionArgs= arrayOf(
                    TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES).toString(),
                    TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES).toString() //videos of up to 15 mins
                )
                // Oldest first here, combined with inserting at index 0 below, leaves every list
                // newest first.
                val sortOrder = "${MediaStore.Video.Media.DATE_TAKEN} ASC"

                val query = ApplicationState.instance.applicationContext.contentResolver?.query(
                    collection,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )
                // use closes the cursor when done; a null cursor skips the loop and leaves every
                // list empty.
                query?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    val nameColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                    val folderNameColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                    val durationColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                    val resolutionColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)

                    val rotationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                    val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)

                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val filePath = cursor.getString(dataColumn)
                        val fileName = cursor.getString(nameColumn)
                        val folderName = cursor.getString(folderNameColumn)
                        val durationMs = cursor.getInt(durationColumn)
                        val rotation = cursor.getInt(rotationColumn)
                        val type = cursor.getString(typeColumn)

                        val resolution = cursor.getString(resolutionColumn)
                        // This default lies inside the 0.56 to 0.57 range checked below, so a row
                        // with no resolution passes the aspect test.
                        var aspect = 0.56f

                        if (!resolution.isNullOrEmpty()) {
                            // For "1920×1080" this gives 1080 / 1920 = 0.5625, inside the range;
                            // "1080×1920" gives 1.78, outside. A string without the × sign keeps
                            // the default.
                            val split = resolution.split("×")
                            if (split.size > 1) {
                                aspect = split[1].toFloat() / split[0].toFloat()
                            }
                        }


                        // Rows whose file no longer exists on disk are skipped without any entry.
                        if (File(filePath).exists()) {
                            val mediaDataSource = MediaMetadataRetriever()
                            // finally releases the retriever even when setDataSource throws,
                            // though the exception still propagates out of the load.
                            val videoRotation = try {
                                mediaDataSource.setDataSource(filePath)
                                mediaDataSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                            } finally {
                                mediaDataSource.release()
                            }

                            //keep supported video types with a portrait aspect ratio, or videos without rotation
                            if ((type=="video/mp4" || type == "video/avi" || type == "video/mpeg" || type == "video/quicktime" || type == "video/x-msvideo") && (aspect in 0.56f..0.57f) || videoRotation == "0") {

                                val durationString: String
                                val seconds = durationMs.toLong()

                                // For 125000 ms this gives min = 2 and sec = 125 - 120 = 5,
                                // formatted as "02:05".
                                val min = TimeUnit.MILLISECONDS.toMinutes(seconds)
                                val sec = TimeUnit.MILLISECONDS.toSeconds(seconds) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(
                                                seconds
                                            )
                                        )

                                durationString = String.format("%02d:%02d", min, sec)

                                val selectedMedia = File(filePath).toUri()

                                // Every kept video goes into the "All" list, whatever its folder.
                                mediaByFolder[allFolderName]?.add(
                                    0,
                                    MediaItem(
                                        selectedMedia,
                                        durationString
                                    )
                                )
                                // The first video seen in a new, non-empty bucket creates that
                                // bucket's list; a null or empty bucket name matches neither
                                // branch, so that video appears only under "All".
                                if (filePath.isNotEmpty() && folderName != null && folderName.isNotEmpty() && !(folderNames.contains(
                                        folderName
                                    ))
                                ) {
                                    folderNames.add(folderName)
                                    mediaByFolder[folderName] = java.util.ArrayList()

                                    mediaByFolder[folderName]?.add(
                                        0,
                                        MediaItem(
                                            selectedMedia,
                                            durationString
                                        )
                                    )
                                } else if (folderNames.contains(folderName)) {
                                    mediaByFolder[folderName]?.add(
                                        0,
                                        MediaItem(
                                            selectedMedia,
                                            durationString
                                        )
                                    )
                                }
                            } else {
                                Log.e("VideoRetrieval", "File not found: $filePath")
                            }

                        }
                    }
                }
                // Posted: this runs on the IO dispatcher, where setValue would throw.
                hasVideos.postValue(mediaByFolder[allFolderName]?.isNotEmpty())
                // The returned list is the same instance held in mediaByFolder, and it becomes
                // mediaLiveData's value on the main thread.
                mediaByFolder[allFolderName]!!

            }

        }
    }
}
