/*
 * Wraps a list of interest ids, tagged interest_ids, as a request body.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import com.google.gson.annotations.SerializedName
class AddInterestsBody(contents: List<Int>) {
    @SerializedName("interest_ids")
    var interestsIds = ArrayList<Int>()

    init {
        // The cast does not copy the list, so the caller's list becomes this field. Any list that
        // is not an ArrayList at runtime makes this constructor throw.
        interestsIds = contents as ArrayList<Int>
    }

}
