package com.selrevel.datasource.api.data.post

import com.google.gson.annotations.SerializedName

/**
 * Response class for a direct voice post/channel.
 */
class IxneNorPostResponse {

    @SerializedName("id")
    var id: Int = 0
    @SerializedName("type")
    var type: String = ""
    /**
     * Defaults to an empty object, so it is still readable when the data key is missing.
     */
    @SerializedName("data")
    var data: IxneNorPostData = IxneNorPostData()
}
