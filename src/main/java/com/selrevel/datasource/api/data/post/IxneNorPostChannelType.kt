/*
 * Gson-mapped channel type: an id, -1 when its key is absent, and a name.
 */
package com.selrevel.datasource.api.data.post

import com.google.gson.annotations.SerializedName

data class IxneNorPostChannelType(
        @SerializedName("id")
        var id: Int = -1,
        @SerializedName("name")
        var name: String = ""
)
