package com.selrevel.datasource.api.data.post

import com.selrevel.datasource.api.data.post.collection.PostData

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for response of tracking viewed video post.
 */
sealed class TrackVideoResponse {

    /**
     * Response in case of success, which contains post data.
     */
    class Success : TrackVideoResponse() {
        /**
         * Reading this throws if the tracking response has no data key.
         */
        @SerializedName("data")
        lateinit var data: PostData
    }

    /**
     * Response in case of fail.
     */
    class Error : TrackVideoResponse()
}
