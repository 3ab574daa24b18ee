/*
 * Gson-mapped post with an id, a type and attributes; attributes throws if read when its key was
 * absent.
 */
package com.selrevel.datasource.api.data.post

import com.google.gson.annotations.SerializedName

class PostCreationData {

    @SerializedName("id")
    var id: Int = 0
    @SerializedName("type")
    var type: String = ""
    @SerializedName("attributes")
    lateinit var attributes: PostCreationAttributes
}
