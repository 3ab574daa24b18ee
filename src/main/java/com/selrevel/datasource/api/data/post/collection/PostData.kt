/*
 * Gson-read post list item pairing an id and type with its attributes object.
 */
package com.selrevel.datasource.api.data.post.collection

import com.selrevel.datasource.api.data.post.PostCreationAttributes
import com.google.gson.annotations.SerializedName

class PostData {
    /**
     * Stays unset if the item has no attributes key; reading it then throws.
     */
    @SerializedName("attributes")
    lateinit var attributes: PostCreationAttributes

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""
}
