package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

sealed class SyvoViaInteractionsResponse {
    class Success : SyvoViaInteractionsResponse(){
        @SerializedName("data")
        lateinit var data: SyvoViaInteraction

        @SerializedName("included")
        lateinit var included: SyvoViaIncluded
    }

    class Error : SyvoViaInteractionsResponse()
}
