/*
 * Gson-mapped attributes holding a url string, defaulting to empty.
 */
package com.selrevel.refactor.model.data.api.dto.revenue

import com.google.gson.annotations.SerializedName

class RevenueShareAttributes {
    @SerializedName("url")
    var url = ""
}
