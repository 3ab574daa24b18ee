/*
 * Holds one interest group as the response gives it. InterestsMapper turns it into an
 * InterestGroupItem and maps each entry in nodes to an InterestItem.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import com.google.gson.annotations.SerializedName
class InterestGroupItemResponse {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("selected")
    var selected: Boolean = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("nodes")
    var nodes: ArrayList<InterestItemResponse> = arrayListOf()
}
