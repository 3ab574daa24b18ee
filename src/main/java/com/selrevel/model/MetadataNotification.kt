/*
 * Page metadata read by Gson: current_page, to and total, each defaulting to zero.
 */
package com.selrevel.model

import com.google.gson.annotations.SerializedName

class MetadataNotification {
    @SerializedName("current_page")
    var currentPage = 0

    @SerializedName("to")
    var to = 0

    @SerializedName("total")
    var total = 0
}
