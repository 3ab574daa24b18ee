package com.selrevel.datasource.api.data.post

import com.selrevel.core.models.User

import com.google.gson.annotations.SerializedName

/**
 * Wrapper class for response to creating of post (video or image).
 */
sealed class PostCreationResponse {

    /**
     * Response in case of success, which contains created post data and data about the user and
     * count of uploaded posts.
     */
    class Success : PostCreationResponse() {
        @SerializedName("data")
        lateinit var data: PostCreationData
        /**
         * Reading this throws if the response has no included object.
         */
        @SerializedName("included")
        lateinit var included: IncludedUser
    }

    /**
     * Response in case of fail.
     */
    class Error : PostCreationResponse()

    /**
     * The counts default to 0 when their keys are absent, but user has no default and throws if
     * missing.
     */
    class IncludedUser {
        @SerializedName("user")
        lateinit var user: User
        @SerializedName("user_image_posts_count")
        var countUserImagePost: Int = 0
        @SerializedName("user_video_posts_count")
        var countUserVideoPost: Int = 0
    }
}
