/*
 * Declares the multipart upload call; ApiService builds it on a client with the same auth handling
 * and Rx io adapter.
 */
package com.selrevel.datasource.api.base

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import unnamed.ApiResponse
import unnamed.FormPart
import unnamed.HttpPost
import unnamed.MultipartForm
import unnamed.RxSingle

interface UploadApiService {

    /**
     * Media and thumbnail parts may be null; the other fields are text bodies, and the raw
     * ResponseBody is left for the caller to parse.
     */
    @HttpPost("posts")
    @MultipartForm
    fun createPost(
        @FormPart media: MultipartBody.Part?,
        @FormPart("media_type") mediaType: RequestBody,
        @FormPart thumbnail: MultipartBody.Part?,
        @FormPart("caption") caption: RequestBody,
        @FormPart("is_exclusive") isExclusive: RequestBody,
        @FormPart("location") location: RequestBody,
        @FormPart("width") width: RequestBody,
        @FormPart("height") height: RequestBody
    ): RxSingle<ApiResponse<ResponseBody>>
}
