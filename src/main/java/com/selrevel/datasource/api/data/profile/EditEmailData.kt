/*
 * Type and id of the edited record, which default to empty text and 0.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

data class EditEmailData(
    @SerializedName("type") var type: String = "",
    @SerializedName("id") var id: Int = 0
)
