/*
 * Top-level wrapper whose data key holds the interaction resource; reading data before parsing
 * throws.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class InteractionsLiveResponse {

    @SerializedName("data")
    lateinit var data: InteractionsLiveData

}
