/*
 * Routes misabex video requests to MisabexApi through BaseRepository's getResult. The three fetch
 * methods branch on the returned status, map a successful response through MisabexMapper into a
 * list or item model for onSuccess, and pass the message to onError. The remaining calls return
 * the wrapped result for the caller to inspect. The feed fetch picks its endpoint from the type
 * argument and a Firebase Remote Config boolean. Apart from the injected service, no state is
 * kept, so calls can come in any order.
 */
package com.selrevel.refactor.model.repository.misabex

import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexListModel
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexMapper
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexV3Response
import com.selrevel.refactor.model.data.api.dto.misabex.GetMisabexResponse
import com.selrevel.refactor.model.data.api.dto.misabex.GetSingleMisabexResponse
import api.endpoints.MisabexApi
import app.gallery.model2.ActivityListModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Wraps each MisabexApi call in getResult. Upload, update and the interaction calls return the
 * ApiResource, while the list and single fetches report through callbacks instead.
 */
class MisabexRepository(private val misabexApiService: MisabexApi) : BaseRepository() {

    // Without a caption the upload is sent without the two optional text parts
    suspend fun uploadMisabexVideo(
        videoBody: RequestBody,
        videoPart: MultipartBody.Part,
        thumbnailPart: MultipartBody.Part,
        extraPart: MultipartBody.Part,
        metadataBody: RequestBody?,
        caption: String?
    ) = if (caption == null) {
        // metadataBody is ignored on this branch even when non-null, because both text parts are
        // sent as null.
        getResult {
            misabexApiService.uploadMisabex(videoBody, videoPart, thumbnailPart, extraPart, null, null)
        }
    } else {
        getResult {
            // The caption becomes a text/plain part, built inside the getResult block so that its
            // creation is part of the wrapped call.
            val captionRequest: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), caption)
            misabexApiService.uploadMisabex(videoBody, videoPart, thumbnailPart, extraPart, metadataBody, captionRequest)
        }
    }

    suspend fun getMisabexVideos(userId: String?, type: String?, onSuccess: (MisabexListModel) -> Unit, onError: (String) -> Unit) {
        // Only the exact string "you" selects the user's own feed. Null or any other type, such as
        // "discover", falls through to discoverMisabex with the same userId.
        val apiResult: ApiResource<MisabexV3Response> = if (type == "you") {
            getResult { misabexApiService.getYouMisabex(userId) }
        } else {
            // Remote flag selects the current feed algorithm; otherwise the legacy one is requested
            val misabexFeedAlgorithmRemoteConfig = 
                FirebaseRemoteConfig.getInstance().getBoolean("misabex_feed_algorithm")
            // The flag is read from Remote Config at call time. True sends a null algorithm
            // argument and false sends "legacy".
            if (misabexFeedAlgorithmRemoteConfig) {
                getResult { misabexApiService.discoverMisabex(userId, null) }
            } else {
                getResult { misabexApiService.discoverMisabex(userId, "legacy") }
            }
        }
        // Only SUCCESS and ERROR invoke a callback. Any other status leaves both uncalled, so a
        // caller cannot rely on exactly one callback firing.
        when (apiResult.status) {
            Status.SUCCESS -> {
                // data must be non-null on SUCCESS, or the !! throws a NullPointerException before
                // onSuccess runs.
                onSuccess(MisabexMapper.misabexV3ResponseToMisabexListModel(apiResult.data!!))
            }

            Status.ERROR -> {
                // String templating turns a null message into the text "null" instead of passing
                // null.
                onError("${apiResult.message}")
            }

            else -> {}
        }
    }

    suspend fun getMisabexVideosByUser(userId: Int, token: String, filter: String, onSuccess: (MisabexListModel) -> Unit, onError: (String) -> Unit) {
        // userId, token and filter go straight to getMisabexList together with the fixed "5"
        // argument.
        val apiResult: ApiResource<GetMisabexResponse> = getResult { misabexApiService.getMisabexList(userId, "5", token, filter) }
        when (apiResult.status) {
            Status.SUCCESS -> {
                onSuccess(MisabexMapper.listResponseToListOfMisabexItemModel(apiResult.data!!))
            }

            Status.ERROR -> {
                onError("${apiResult.message}")
            }

            else -> {}
        }
    }

    /**
     * This uses the same status handling as the list fetches, but the response maps to a single
     * MisabexItemModel.
     */
    suspend fun getSpecificMisabexVideo(misabexId: String, onSuccess: (MisabexItemModel) -> Unit, onError: (String) -> Unit) {
        val apiResult: ApiResource<GetSingleMisabexResponse> = getResult { misabexApiService.getSingleMisabex(misabexId) }
        when (apiResult.status) {
            Status.SUCCESS -> {
                onSuccess(MisabexMapper.singleResponseToMisabexItemModel(apiResult.data!!))
            }

            Status.ERROR -> {
                onError("${apiResult.message}")
            }

            else -> {}
        }
    }

    /**
     * A null title or updateValue is passed to the API unchanged.
     */
    suspend fun updateMisabex(misabexId: Int, title: String?, updateValue: Int?): ApiResource<GetSingleMisabexResponse> =
        getResult { misabexApiService.updateMisabex(misabexId, title, updateValue) }

    /**
     * From here on, each wrapper returns getResult's ApiResource with its inferred response type
     * and leaves status checks to the caller.
     */
    suspend fun deleteMisabexVideo(videoId: String) =
        getResult { misabexApiService.deleteMisabex(videoId) }

    suspend fun getMisabexInteractions(misabexId: Int) =
        getResult { misabexApiService.getMisabexInteractions(misabexId) }

    suspend fun postMisabexLike(misabexId: Int) =
        getResult { misabexApiService.likeMisabex(misabexId) }

    /**
     * loveCount is wrapped in GivedLoves as the request body without a range check, so a zero or
     * negative count reaches the API.
     */
    suspend fun postMisabexLove(misabexId: Int, loveCount: Int) =
        getResult { misabexApiService.loveMisabex(misabexId, GivedLoves(loveCount)) }

    /**
     * Recording a view calls getMisabexViewers with the id.
     */
    suspend fun postMisabexView(misabexId: Int) =
        getResult { misabexApiService.getMisabexViewers(misabexId) }

    suspend fun removeMisabexLike(misabexId: Int) =
        getResult { misabexApiService.unlikeMisabex(misabexId) }

    /**
     * The ActivityListModel is forwarded to trackActivity unchanged.
     */
    suspend fun sendViewData(viewData: ActivityListModel) =
        getResult { misabexApiService.trackActivity(viewData) }
}
