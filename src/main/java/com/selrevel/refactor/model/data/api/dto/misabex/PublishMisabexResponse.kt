/*
 * Gson-mapped response to a publish call, holding the resulting MisabexData and its
 * MisabexIncluded part. Both are lateinit.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.google.gson.annotations.SerializedName

class PublishMisabexResponse{
    @SerializedName("data")
    lateinit var data: MisabexData

    @SerializedName("included")
    lateinit var included: MisabexIncluded

}
