/*
 * Pagination links read by Gson: next is nullable, and the other three default to empty.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

class Links {
    @SerializedName("first")
    var first = ""

    @SerializedName("last")
    var last = ""

    @SerializedName("prev")
    var prev = ""

    @SerializedName("next")
    var next: String? = null
}
