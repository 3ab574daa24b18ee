/*
 * Maps the JSON reply to a camp delete: an outer data object holding an id and a data string.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DeleteCampResponse {
    /**
     * lateinit: reading this before Gson assigns it throws.
     */
    @SerializedName("data")
    lateinit var data: DataResponse

    class DataResponse {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("data")
        var data: String = ""
    }
}
