/*
 * Gson wrapper that reads the interests list from the JSON key "data".
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.interests

import com.google.gson.annotations.SerializedName

class InterestsResponse(
    @SerializedName("data")
    val data: List<InterestsData>
)
