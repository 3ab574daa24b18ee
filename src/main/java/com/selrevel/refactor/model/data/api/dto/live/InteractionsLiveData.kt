/*
 * Holds one interaction resource: its id, its type string and its nested attributes.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class InteractionsLiveData {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""

    /**
     * Reading this before Gson sets it throws, as happens when the JSON has no attributes key.
     */
    @SerializedName("attributes")
    lateinit var attributes: InteractionsLiveAttributes

}
