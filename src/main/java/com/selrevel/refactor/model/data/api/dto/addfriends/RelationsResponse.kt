/*
 * Gson-mapped relation record holding an optional ContactData payload, a numeric id and a type
 * string, all mutable.
 */
package com.selrevel.refactor.model.data.api.dto.addfriends

import com.selrevel.datasource.api.data.followers.ContactData
import com.google.gson.annotations.SerializedName

class RelationsResponse {

    @SerializedName("data")
    var data: ContactData? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String? = null
}
