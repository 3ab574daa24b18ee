/*
 * Holds one status string, which stays empty when the JSON omits the key.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PusherLiveStatusAttributes {

    @SerializedName("status")
    var status: String = ""

}
