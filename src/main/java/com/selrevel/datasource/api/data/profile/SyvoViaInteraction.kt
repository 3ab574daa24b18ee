package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

class SyvoViaInteraction {
    @SerializedName("attributes")
    lateinit var attributes: SyvoViaInteractionsAttributes

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    lateinit var type: String
}
