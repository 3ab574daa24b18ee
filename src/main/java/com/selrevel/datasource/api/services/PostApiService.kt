/*
 * Uploads a new post to the v2 upload services as one multipart request: a media file and
 * thumbnail, plus caption, exclusivity, location and size. createPost turns every field into a
 * form part, sends them, and hands the reply with the original isExclusive flag to
 * mapCreatePostResponse. On success the mapper parses the post and logs a Braze CREATE_POST event.
 * The event's property depends on whether the stored media is an image or a video, and the parsed
 * post is emitted on the main thread.
 */
package com.selrevel.datasource.api.services

import android.net.Uri
import android.util.Log
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.datasource.api.data.post.PostCreationResponse
import com.selrevel.ui.base.ApplicationState
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import app.chat.listeners.JsonParser

class PostApiService(private val apiService: ApiService) {

    /**
     * Creates post.
     */
    fun createPost(
        postImageUri: Uri,
        postImageThumbUri: Uri,
        caption: String,
        isExclusive: Boolean,
        location: String,
        width: Int,
        height: Int,
        isVideo: Boolean
    ): Single<PostCreationResponse> {
        // Both URIs are read through their path, so they must point at local files. asRequestBody
        // streams the file contents when the request is written, not here.
        val file = File(postImageUri.path)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val file_thumb = File(postImageThumbUri.path)
        val thumbRequestFile = file_thumb.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        val media: MultipartBody.Part = MultipartBody.Part.createFormData("media", file.name, requestFile)
        val thumbnail: MultipartBody.Part = MultipartBody.Part.createFormData("thumbnail", file_thumb.name, thumbRequestFile)

        // The media kind is sent as its own text part: isVideo true gives video, and false gives
        // image.
        val mediaType = (if (isVideo) {
            "video"
        } else {
            "image"
        }).toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val postTextBody = caption.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Booleans and numbers travel as text, so isExclusive true becomes 1 and a width of 1080
        // becomes 1080.
        val exclusiveBody = (if (isExclusive) "1" else "0").toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val locationBody = location.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val widthBody = width.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val heightBody = height.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())


        return apiService.getv2UploadServices()
            .createPost(media, mediaType, thumbnail, postTextBody, exclusiveBody, locationBody, widthBody, heightBody)
            .flatMap { response -> mapCreatePostResponse(isExclusive, response) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {

        /**
         * Maps create post response.
         */
        private fun mapCreatePostResponse(
            wasExclusive: Boolean,
            response: retrofit2.Response<ResponseBody>
        ): SingleSource<PostCreationResponse> {
            return try {
                if (response.isSuccessful) {
                    // The body is read once into json because it can be consumed only once and is
                    // needed both for parsing and for logging.
                    val json = response.body()?.string()
                    val data =
                        JsonParser.fromJson(
                            json,
                            PostCreationResponse.Success::class.java,
                            "PostApiService.PostCreationResponse.Success()"
                        ) ?: PostCreationResponse.Success()
                    Log.d("RESPONSE", json ?: "")

                    // Collect data for Braze posted image event
                    if (data.data.type == "posts" || data.data.type == "posts") {
                        if (data.data.attributes.media.original.type == "image") {
                            // The count comes from the included section of the reply. If included
                            // reports 3 for an exclusive post, the event carries posts_image_count
                            // 3 and is_exclusive true.
                            val image_count: Int = data.included.countUserImagePost
                            val brazeProperty = BrazeProperties().apply {
                                addProperty("posts_image_count", image_count)
                                addProperty("is_exclusive", wasExclusive);
                            }
                            Braze.getInstance(
                                ApplicationState.instance.applicationContext
                            ).logCustomEvent("CREATE_POST", brazeProperty)
                        }
                    }

                    // Collect data for Braze posted video event
                    if (data.data.type == "posts" || data.data.type == "posts") {
                        if (data.data.attributes.media.original.type == "video") {
                            // Mirrors the image branch but puts the video count into
                            // posts_video_count; the event name stays CREATE_POST in both
                            // branches.
                            val video_count: Int = data.included.countUserVideoPost
                            val brazeProperty = BrazeProperties().apply {
                                addProperty("posts_video_count", video_count)
                                addProperty("is_exclusive", wasExclusive);
                            }
                            Braze.getInstance(
                                ApplicationState.instance.applicationContext
                            ).logCustomEvent("CREATE_POST", brazeProperty)
                        }
                    }

                    Single.just(data)
                } else {

                    // A failed upload logs the raw error body and emits an empty Error without
                    // parsing it, so callers receive no server message.
                    Log.d("RESPONSE", response.errorBody()?.string() ?: "")
                    Single.just(PostCreationResponse.Error())
                }
            } catch (e: Exception) {
                // Any exception, including one raised while logging the analytics event, replaces
                // an already parsed post with an error.
                Single.error(e)
            }
        }
    }
}
