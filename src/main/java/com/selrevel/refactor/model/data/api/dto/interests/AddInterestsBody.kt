/*
 * Wraps a list of interest ids, tagged interest_ids, as a request body.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import com.google.gson.annotations.SerializedName
class AddInterestsBody(contents: List<Int>) {
    @SerializedName("interest_ids")
    var interestsIds = ArrayList<Int>()

    init {
        // An ArrayList passed in is not copied, so the caller's list becomes this field. Any other
        // list is copied into a new ArrayList.
        interestsIds = contents as? ArrayList<Int> ?: ArrayList(contents)
    }

}
