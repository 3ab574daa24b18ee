/*
 * Loves item with an id, a type, a top-level loves count and nested LovesAttributes, which has its
 * own loves field.
 */
package com.selrevel.datasource.api.data.post.loves

import com.google.gson.annotations.SerializedName

class LovesData {

    @SerializedName("loves")
    var currentItemLoves: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("attributes")
    lateinit var attributes: LovesAttributes
}
