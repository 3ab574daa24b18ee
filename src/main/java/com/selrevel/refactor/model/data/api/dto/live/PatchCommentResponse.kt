/*
 * Parses a comment update response into its data resource and included section, both unset until
 * Gson fills them.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PatchCommentResponse{

    @SerializedName("data")
    lateinit var data: CreateLiveData

    @SerializedName("included")
    lateinit var included: CreateLiveIncluded

}
