/*
 * Holds one interest group as the response gives it. InterestsMapper turns it into an
 * InterestGroupItem and maps each entry in nodes to an InterestItem.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import unnamed.VE1

class InterestGroupItemResponse {
    @VE1("id")
    var id: Int = 0

    @VE1("selected")
    var selected: Boolean = false

    @VE1("name")
    var name: String = ""

    @VE1("nodes")
    var nodes: ArrayList<InterestItemResponse> = arrayListOf()
}
