/*
 * Holds the next page URL; it stays null when the key is absent.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

class NextPageLinks {
    @SerializedName("next_page_url")
    var nextPageUrl: String? = null
}
