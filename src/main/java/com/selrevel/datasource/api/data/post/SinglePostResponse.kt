/*
 * Sealed result type: Success carries a PostCreationData and an included UserObject, both
 * lateinit, while Error holds no fields.
 */
package com.selrevel.datasource.api.data.post

import com.selrevel.model.UserObject

import com.google.gson.annotations.SerializedName

sealed class SinglePostResponse {

    class Success : SinglePostResponse() {
        @SerializedName("data")
        lateinit var data: PostCreationData
        @SerializedName("included")
        lateinit var included: UserObject
    }

    class Error : SinglePostResponse()
}
