/*
 * Loves count and typeLove, which default to 0 and 1.
 */
package com.selrevel.datasource.api.data.post.loves

import com.google.gson.annotations.SerializedName

data class GivedLoves(
    @SerializedName("loves") var loves: Int = 0,
    @SerializedName("typeLove") var typeLove: Int = 1
)
