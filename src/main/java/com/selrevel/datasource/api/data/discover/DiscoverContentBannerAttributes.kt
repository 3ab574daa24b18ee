/*
 * Gson model for a banner item's attributes: its url, and a link read from the JSON key deeplink.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class DiscoverContentBannerAttributes {
    @SerializedName("url")
    lateinit var url: String

    /**
     * Nullable, so an explicit JSON null replaces the empty default.
     */
    @SerializedName("deeplink")
    var link: String? = ""
}
