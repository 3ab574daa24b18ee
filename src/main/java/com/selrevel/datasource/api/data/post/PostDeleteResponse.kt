package com.selrevel.datasource.api.data.post

import com.selrevel.datasource.api.data.post.loves.PostDeleteState

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for response of deleting post.
 */
sealed class PostDeleteResponse {

    /**
     * Response in case of success, which contains state of post.
     */
    class Success : PostDeleteResponse() {
        /**
         * Reading this throws if the response lacks data, and Error has no fields to inspect.
         */
        @SerializedName("data")
        lateinit var data: PostDeleteState
    }

    /**
     * Response in case of fail.
     */
    class Error : PostDeleteResponse()
}
