/*
 * Gson target for a response whose data object holds id, type and Permissions attributes; @Keep
 * stops code shrinking from removing it.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PermissionsResponse {
    @SerializedName("data")
    lateinit var data: Data

    class Data {
    @SerializedName("attributes")
    lateinit var attributes: Permissions

    @SerializedName("type")
    var type: String = ""

    @SerializedName("id")
    var id: Int = -1

    }
}
