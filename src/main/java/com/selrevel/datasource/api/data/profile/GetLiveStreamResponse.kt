/*
 * Sealed paged live-stream list: Success holds stream data, included resources and NextPageLinks,
 * and Error has no fields.
 */
package com.selrevel.datasource.api.data.profile

import com.selrevel.refactor.model.data.api.dto.live.CreateLiveData
import com.selrevel.refactor.model.data.api.dto.live.CreateLiveIncluded

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

sealed class GetLiveStreamResponse {
    class Success : GetLiveStreamResponse() {
        /**
         * All three Success fields are lateinit, so a body missing data, links or included leaves
         * that field unset and reading it throws.
         */
        @SerializedName("data")
        lateinit var data: ArrayList<CreateLiveData>

        @SerializedName("links")
        lateinit var links: NextPageLinks

        @SerializedName("included")
        lateinit var included: ArrayList<CreateLiveIncluded>
    }

    class Error : GetLiveStreamResponse()
}
