/*
 * Wraps the banners list of discover items, starting empty so a response without banners still
 * yields a list.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class Relationships {

    @SerializedName("banners")
    var banners: ArrayList<DiscoverResponseData> = ArrayList()

}
