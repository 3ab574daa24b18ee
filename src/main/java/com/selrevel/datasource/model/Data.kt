/*
 * Wraps any attributes payload of type T with its type and integer id.
 */
package com.selrevel.datasource.model

import com.google.gson.annotations.SerializedName
class Data<T>(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("attributes")
    var attributes: T
)
