/*
 * Sealed like outcome: Success carries the parsed LikePostData and Error carries no fields.
 */
package com.selrevel.datasource.api.data.post.like

import com.google.gson.annotations.SerializedName

sealed class LikeResponse  {
    class Success : LikeResponse() {
        @SerializedName("data")
        lateinit var data: LikePostData
    }

    class Error : LikeResponse()
}
