/*
 * Publishes a user's story by uploading either a photo or a video with a story-type flag, and
 * prepares video previews before upload. The flow is detectMediaType to set mediaType from
 * mediaUri, then getDurationAndThumb and ThumbnailFrame to fill videoDuration, previewFrames and
 * thumbnail, then createStory to upload. The LiveData fields are shared state: the screen writes
 * mediaUri, thumbnailUri and storyType, and observes loading, published and publishFailed.
 * Media-type checks use the strings "imageData" and "videoData", and createStory's branch depends
 * on the first having been set.
 */
package com.selrevel.refactor.stories.publish

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevel.ImageHelper
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.stories.StoriesPublishResponse
import com.selrevel.refactor.model.repository.stories.createPhotoStory
import com.selrevel.refactor.model.repository.stories.createVideoStory
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.BrazeUtils
import app.di.StoriesUserProvider
import app.di2.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

class StoriesPublishViewModel(private val useCase: StoriesUserProvider) : BaseViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val caption: MutableLiveData<String> = MutableLiveData()
    val mediaUri: MutableLiveData<Uri> = MutableLiveData()
    val mediaType: MutableLiveData<String> = MutableLiveData()
    val published: MutableLiveData<Boolean> = MutableLiveData(false)
    val publishFailed: MutableLiveData<Boolean> = MutableLiveData(false)
    val uploadErrorShown: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Sent as a text form part in both uploads; the value 1 also triggers the exclusive-content
     * event after a successful publish.
     */
    val storyType: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Length in milliseconds, read from the video's metadata in getDurationAndThumb; it stays 0
     * until that runs, and ThumbnailFrame scales its frame time by it.
     */
    var videoDuration: Long = 0
    val previewFrames = MutableLiveData<ArrayList<Bitmap>>(arrayListOf())
    var thumbnail = MutableLiveData<Bitmap>()
    /**
     * Only the video branch of createStory uploads this, reading it as a local file path, so it
     * must be set before a video is published.
     */
    var thumbnailUri = MutableLiveData<Uri>()
    var selectedStoryType = MutableLiveData(0)


    /**
     * Any mediaType other than "imageData" takes the video branch, which dereferences mediaType,
     * mediaUri and thumbnailUri with !!, so detectMediaType and the URIs must be set first.
     */
    fun createStory() {
        if (mediaType.value != "imageData") {
            viewModelScope.launch(Dispatchers.Main) {
                loading.value = true
                // The URI's path is used as a local file path, so this expects a file URI rather
                // than a content URI.
                val originalFile = File(mediaUri.value!!.path)
                val file = originalFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val media = MultipartBody.Part.createFormData("media", originalFile.name, file)

                val thumbnailFile = File(thumbnailUri.value!!.path)
                val thumbnailBody =
                    thumbnailFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val thumbnail =
                    MultipartBody.Part.createFormData("thumbnail", thumbnailFile.name, thumbnailBody)
                val mediaTypeBody = mediaType.value!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                // storyType starts at 0, so this form part is "0" unless the screen changes it.
                val storyTypeBody = storyType.value.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val response = useCase.storiesRepositoryImpl.createVideoStory(
                    media,
                    thumbnail,
                    mediaTypeBody,
                    storyTypeBody
                )
                when (response.status) {
                    ApiResource.Status.SUCCESS -> {
                        loading.value = false
                        published.value = true

                        val content = response.data as StoriesPublishResponse?
                        val storiesCount = content?.included?.countUserStoryPost
                        // The create-story event is logged only when the server reports exactly
                        // one story for the user; for any other count, or a missing count, nothing
                        // is logged.
                        if (storiesCount == 1) {
                            BrazeUtils.logCreateStoryEvent(storiesCount)
                        }
                        if (storyType.value == 1) {
                            // The link falls back to an empty string when the response, its data
                            // or its URL is null.
                            val storiesLink = content?.data?.attributes?.url ?: ""
                            BrazeUtils.logExclusiveContentEvent(
                                type = "story",
                                link = storiesLink
                            )
                        }
                    }
                    ApiResource.Status.ERROR -> {
                        loading.value = false
                        publishFailed.value = true
                    }
                    else -> {}
                }
            }
        } else {
            // Unlike the video branch, the photo branch re-encodes the picture before upload and
            // sends no thumbnail part.
            viewModelScope.launch(Dispatchers.Main) {
                loading.value = true
                val originalFile = mediaUri.value!!
                val context = ApplicationState.instance.applicationContext
                // Decoding the image and writing the new file both run on the IO dispatcher, and
                // the upload continues on Main with the returned file.
                val storiesFile = withContext(Dispatchers.IO) {
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        ApplicationState.instance.applicationContext.contentResolver, originalFile
                    )
                    File(
                        ImageHelper.saveBitmap(
                            bitmap,
                            ImageHelper.MediaVertical.STORIES,
                            context
                        ).path!!
                    )
                }
                val file =
                    storiesFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val media = MultipartBody.Part.createFormData("media", storiesFile.name, file)
                val mediaTypeBody =  mediaType.value!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val storyTypeBody = storyType.value.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val response = useCase.storiesRepositoryImpl.createPhotoStory(
                    media,
                    mediaTypeBody,
                    storyTypeBody
                )
                when (response.status) {
                    ApiResource.Status.SUCCESS -> {
                        loading.value = false
                        published.value = true

                        val content = response.data as StoriesPublishResponse?
                        val storiesCount = content?.included?.countUserStoryPost
                        if (storiesCount == 1) {
                            BrazeUtils.logCreateStoryEvent(storiesCount)
                        }
                        if (storyType.value == 1) {
                            val storiesLink = content?.data?.attributes?.url ?: ""
                            BrazeUtils.logExclusiveContentEvent(
                                type = "story",
                                link = storiesLink
                            )

                        }
                    }
                    ApiResource.Status.ERROR -> {
                        loading.value = false
                        publishFailed.value = true
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns true for images and false for everything else, so the caller can branch on the
     * result as well as on mediaType.
     */
    fun detectMediaType(): Boolean {
        // The token is the text after the last dot of the whole URI string and is matched
        // case-sensitively, so "clip.mp4" gives "mp4", "photo.JPG" gives "JPG", and a URI with no
        // dot yields the whole string; all three fall to videoData.
        val lastToken = mediaUri.value.toString().split(".").last()
        return when (lastToken) {
            "jpg" -> {
                mediaType.value = "imageData"
                true
            }
            "png" -> {
                mediaType.value = "imageData"
                true
            }
            "jpeg" -> {
                mediaType.value = "imageData"
                true
            }
            else -> {
                mediaType.value = "videoData"
                false
            }
        }
    }


    /**
     * Reads the duration with one retriever, then grabs six frames on the IO dispatcher with a new
     * retriever each, appending them to the list already held by previewFrames.
     */
    fun getDurationAndThumb() {
        viewModelScope.launch {
            mediaUri.value?.let {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(ApplicationState.instance.baseContext, it)
                val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // METADATA_KEY_DURATION is in milliseconds; a file without it makes the !! throw
                // inside the coroutine.
                videoDuration = time!!.toLong()

                retriever.release()
                val duration = videoDuration
                withContext(Dispatchers.IO) {
                    // Six preview frames spread evenly over the video
                    repeat(6) { i ->
                        val interval = duration / 6 * i
                        previewFrames.value?.let { frames ->
                            val context = ApplicationState.instance.applicationContext
                            // getFrameAtTime takes microseconds, so 2000 ms becomes 2000000.
                            val nanoUs = TimeUnit.MICROSECONDS.convert(interval, TimeUnit.MILLISECONDS)
                            val mmr = MediaMetadataRetriever()
                            // From Android Q on the retriever is given the URI's path, while
                            // earlier versions open the URI through the application context.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                mmr.setDataSource(it.path)
                            } else {
                                mmr.setDataSource(context, it)
                            }
                            // OPTION_CLOSEST_SYNC returns the nearest sync (key) frame, so frames
                            // can sit slightly off the even spacing.
                            val bitmap = mmr.getFrameAtTime(nanoUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            mmr.release()
                            frames.add(bitmap)
                        }
                    }
                }
                // Once all six frames are added, back on the main thread, observers get the list.
                previewFrames.refresh()
            }
        }
    }

    /**
     * Extracts one frame as the story thumbnail, with frameIndex read as a percentage of the
     * video's length: the time is frameIndex × videoDuration × 10 microseconds, so index 50 of a
     * 10000 ms video gives 5000000 µs, the 5-second mark. It runs on the calling thread and posts
     * the frame with postValue, so it can be called off the main thread. videoDuration must
     * already be set by getDurationAndThumb, or every index maps to time 0.
     */
    class ThumbnailFrame(
        private val viewModel: StoriesPublishViewModel,
        private val frameIndex: Int
    ) {
        fun extractThumbnail() {
            val context = ApplicationState.instance.applicationContext
            val uri = viewModel.mediaUri.value!!
            val nanoUs = frameIndex.toLong() * viewModel.videoDuration * 10
            val mmr = MediaMetadataRetriever()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mmr.setDataSource(uri.path)
            } else {
                mmr.setDataSource(context, uri)
            }
            val frame = mmr.getFrameAtTime(nanoUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            mmr.release()
            viewModel.thumbnail.postValue(frame)
        }
    }

}
