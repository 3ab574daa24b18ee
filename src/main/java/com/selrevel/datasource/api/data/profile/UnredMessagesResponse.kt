package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

sealed class UnredMessagesResponse {
    class Success : UnredMessagesResponse(){
        @SerializedName("data")
        lateinit var data: UnredMessagesData

    }

    class Error : UnredMessagesResponse()
}
