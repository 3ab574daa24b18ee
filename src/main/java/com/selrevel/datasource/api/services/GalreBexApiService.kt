/*
 * Wraps v2 API calls for comments, videos, replies and loves, taking the ApiService from the
 * ApplicationState singleton at the moment of each call. The delete calls return the raw Response,
 * run on the io scheduler and deliver on the main thread. getReplies parses its reply through
 * mapRepliesResponse. loveGalreBexVideo returns the service's Single unchanged.
 */
package com.selrevel.datasource.api.services

import android.util.Log
import com.selrevel.datasource.api.data.post.comments.replies.PostCommentRepliesResponse
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.ui.base.ApplicationState
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import app.chat.listeners.JsonParser

class GalreBexApiService {

    fun deleteComment(commentId: Int): Single<Response<ResponseBody>> {
        return ApplicationState.instance.apiService.getv2Services()
            .removeComment(commentId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteVideo(videoId: Int): Single<Response<ResponseBody>> {
        return ApplicationState.instance.apiService.getv2Services()
            .removeVideo(videoId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches one page of replies, passing page and perPage through unchanged. The result is
     * Success or Error depending on the HTTP status, and onError is kept for thrown exceptions.
     */
    fun getReplies(
        commentId: Int,
        page: Int,
        perPage: Int
    ): Single<PostCommentRepliesResponse> =
        ApplicationState.instance.apiService.getv2Services()
            .getCommentReplies(commentId, page, perPage)
            .flatMap(::mapRepliesResponse)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * No subscribeOn or observeOn is applied here, so the caller decides which thread runs the
     * request and which receives the result.
     */
    fun loveGalreBexVideo(videoId: Int, loves: Int): Single<Response<LovesResponse.Success>> =
        ApplicationState.instance.apiService.getv2Services()
            .giveFbPlusLove(videoId, GivedLoves(loves))

    companion object {

        // Reads the body on a 2xx status and the error body otherwise, and logs the raw text. When
        // parsing yields null it falls back to an empty Success or Error. An exception while
        // reading or parsing becomes Single.error rather than being thrown to the stream.
        private fun mapRepliesResponse(
            response: Response<ResponseBody>
        ): SingleSource<PostCommentRepliesResponse> {
            return try {
                if (response.isSuccessful) {

                    val json = response.body()?.string()
                    val data = JsonParser.fromJson(
                        json,
                        PostCommentRepliesResponse.Success::class.java,
                        "GalreBexApiService.PostCommentRepliesResponse.Success()"
                    ) ?: PostCommentRepliesResponse.Success()
                    Log.d("RESPONSE", json ?: "")
                    Single.just(data)
                } else {
                    val json = response.errorBody()?.string()
                    val data = JsonParser.fromJson(
                        json,
                        PostCommentRepliesResponse.Error::class.java,
                        "GalreBexApiService.PostCommentRepliesResponse.Success()"
                    ) ?: PostCommentRepliesResponse.Error()
                    Log.d("RESPONSE", json ?: "")
                    Single.just(data)
                }
            } catch (e: Exception) {
                Single.error(e)
            }
        }
    }
}
