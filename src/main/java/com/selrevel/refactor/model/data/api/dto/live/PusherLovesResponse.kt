/*
 * Wraps a payload whose data key holds a list of like resources, reusing the like types.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherLovesResponse {

    @SerializedName("data")
    lateinit var data: ArrayList<PostLikeLiveData>

}
