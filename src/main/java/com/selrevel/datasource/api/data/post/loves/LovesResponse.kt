/*
 * Sealed loves outcome: Success holds LovesData plus included stories, and Error holds a
 * LovesError.
 */
package com.selrevel.datasource.api.data.post.loves

import com.selrevel.datasource.api.data.story.collection.StoriesIncluded

import com.google.gson.annotations.SerializedName

sealed class LovesResponse  {
    class Success : LovesResponse() {
        @SerializedName("data")
        lateinit var data: LovesData

        @SerializedName("included")
        lateinit var included: StoriesIncluded
    }

    class Error : LovesResponse() {

        @SerializedName("error")
        lateinit var error: LovesError
    }
}
