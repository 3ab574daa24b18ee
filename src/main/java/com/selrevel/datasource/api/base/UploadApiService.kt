/*
 * Declares the multipart upload call; ApiService builds it on a client with the same auth handling
 * and Rx io adapter.
 */
package com.selrevel.datasource.api.base

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApiService {

    /**
     * Media and thumbnail parts may be null; the other fields are text bodies, and the raw
     * ResponseBody is left for the caller to parse.
     */
    @POST("posts")
    @Multipart
    fun createPost(
        @Part media: MultipartBody.Part?,
        @Part("media_type") mediaType: RequestBody,
        @Part thumbnail: MultipartBody.Part?,
        @Part("caption") caption: RequestBody,
        @Part("is_exclusive") isExclusive: RequestBody,
        @Part("location") location: RequestBody,
        @Part("width") width: RequestBody,
        @Part("height") height: RequestBody
    ): Single<Response<ResponseBody>>
}
