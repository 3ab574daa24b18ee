/*
 * Holds the top-level response, whose data list carries the interest groups and is empty by
 * default.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import unnamed.VE1

class InterestsGroupedResponse {
    @VE1("data")
    var data: ArrayList<InterestGroupItemResponse> = arrayListOf()
}
