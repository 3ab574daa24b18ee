/*
 * Gson model pairing a name with a deeplink string; a missing key leaves that lateinit property
 * unset.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class DiscoveryContentAccessory {

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("deeplink")
    lateinit var deeplink: String

}
