/*
 * Gson model of the "included" block, with user and comment read as plain strings.
 */
package com.selrevel.datasource.api.data.galrebex.episodes

import com.google.gson.annotations.SerializedName

class EpisodesInteractionsIncluded {
    @SerializedName("user")
    var user: String = ""
    @SerializedName("comment")
    var comment: String = ""
}
