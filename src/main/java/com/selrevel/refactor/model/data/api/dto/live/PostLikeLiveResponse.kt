/*
 * Top-level wrapper whose data key holds a single like resource.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PostLikeLiveResponse {

    @SerializedName("data")
    lateinit var data: PostLikeLiveData

}
