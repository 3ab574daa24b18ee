/*
 * Gson model of a tag-post error that carries only a numeric code.
 */
package com.selrevel.datasource.api.data.tags.tagpost

import com.google.gson.annotations.SerializedName

class TagPostError {
    @SerializedName("code")
    var errorCode:Int = 0

}
