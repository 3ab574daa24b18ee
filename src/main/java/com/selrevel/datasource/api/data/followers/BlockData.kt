/*
 * Gson model of a block record, holding its numeric id and type.
 */
package com.selrevel.datasource.api.data.followers

import com.google.gson.annotations.SerializedName

class BlockData {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    lateinit var type: String
}
