/*
 * Campaign fields read from JSON, where due_date maps to dueDate and is kept as a raw, unparsed
 * string.
 */
package com.selrevel.refactor.model.data.api.dto.purchases

import com.google.gson.annotations.SerializedName

data class CampaignsAttributes(
    @SerializedName("title")
    var title: String,
    @SerializedName("text")
    var text: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("due_date")
    var dueDate: String
)
