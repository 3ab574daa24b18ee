/*
 * Holds the top-level response, whose data list carries the interest groups and is empty by
 * default.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import com.google.gson.annotations.SerializedName
class InterestsGroupedResponse {
    @SerializedName("data")
    var data: ArrayList<InterestGroupItemResponse> = arrayListOf()
}
